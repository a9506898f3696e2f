/*
 * Reads an XML EnabledMetric element into its model, taking the Granularity and Metric children as
 * plain strings. Children are matched by name in any order, unknown ones are skipped, and a
 * missing child leaves its property unset.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.EnabledMetric
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeEnabledMetricDocument(deserializer: Deserializer): EnabledMetric {
    val builder = EnabledMetric.Builder()
    val GRANULARITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Granularity"))
    val METRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Metric"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("EnabledMetric"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(GRANULARITY_DESCRIPTOR)
        field(METRIC_DESCRIPTOR)
    }

    // The loop exits when findNextFieldIndex yields null at the end of the element's children.
    // Running skipValue on unknown indexes keeps the stream aligned, so later known fields are
    // still found.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                GRANULARITY_DESCRIPTOR.index -> builder.granularity = deserializeString()
                METRIC_DESCRIPTOR.index -> builder.metric = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
