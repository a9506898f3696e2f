/*
 * Reads a MetricGranularityType from an XML response by walking the children of the namespaced
 * MetricGranularityType element and copying Granularity into a builder. The loop, then
 * correctErrors, then build must stay in that order, so that the builder holds every parsed value
 * before it is finalized.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MetricGranularityType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeMetricGranularityTypeDocument(deserializer: Deserializer): MetricGranularityType {
    val builder = MetricGranularityType.Builder()
    val GRANULARITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Granularity"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("MetricGranularityType"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(GRANULARITY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields null once the element has no more children. Any child
            // other than Granularity is skipped, and a repeated Granularity overwrites the earlier
            // value.
            when (findNextFieldIndex()) {
                GRANULARITY_DESCRIPTOR.index -> builder.granularity = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
