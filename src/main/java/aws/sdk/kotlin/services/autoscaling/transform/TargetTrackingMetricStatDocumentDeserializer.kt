/*
 * Reads a TargetTrackingMetricStat from XML by walking the struct's child elements. Each element
 * is routed into a builder by the index of its matching field descriptor. Metric is decoded by the
 * nested deserializeMetricDocument, while Stat and Unit are read as plain strings. When the input
 * runs out, the builder is corrected and then built.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.TargetTrackingMetricStat
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

fun deserializeTargetTrackingMetricStatDocument(deserializer: Deserializer): TargetTrackingMetricStat {
    val builder = TargetTrackingMetricStat.Builder()
    val METRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Metric"))
    val STAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Stat"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Unit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TargetTrackingMetricStat"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(METRIC_DESCRIPTOR)
        field(STAT_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null when the struct has no more fields, which ends the
            // loop. Elements that match none of the three descriptors are skipped, so unknown XML
            // does not stop decoding.
            when(findNextFieldIndex()) {
                METRIC_DESCRIPTOR.index -> builder.metric = deserializer.deserializeMetricDocument()
                STAT_DESCRIPTOR.index -> builder.stat = deserializeString()
                UNIT_DESCRIPTOR.index -> builder.unit = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
