/*
 * Reads a MetricStat from an XML response by filling a builder with the nested Metric structure
 * and the Stat and Unit strings, then correcting and building it. It uses the same field loop as
 * the other document deserializers, and its Metric member is the only one it passes to another
 * reader.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MetricStat
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeMetricStatDocument(deserializer: Deserializer): MetricStat {
    val builder = MetricStat.Builder()
    val METRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Metric"))
    val STAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Stat"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Unit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("MetricStat"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(METRIC_DESCRIPTOR)
        field(STAT_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested Metric element is read by deserializeMetricDocument, which is called
                // on the outer deserializer rather than on the struct scope used for Stat and
                // Unit.
                METRIC_DESCRIPTOR.index -> builder.metric = deserializer.deserializeMetricDocument()
                STAT_DESCRIPTOR.index -> builder.stat = deserializeString()
                UNIT_DESCRIPTOR.index -> builder.unit = deserializeString()
                // Reaching the end of the MetricStat element ends the loop. Unknown children are
                // skipped so that extra elements in a response do not fail the read, and absent
                // members stay unset in the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
