/*
 * Writes a TargetTrackingMetricStat as a form-url struct named TargetTrackingMetricStat, with the
 * same three fields the XML reader accepts. It is called for the MetricStat field of a data query.
 * It passes the nested Metric on to serializeMetricDocument.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.TargetTrackingMetricStat
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

fun serializeTargetTrackingMetricStatDocument(serializer: Serializer, input: TargetTrackingMetricStat) {
    val METRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("Metric"))
    val STAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Stat"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Unit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("TargetTrackingMetricStat"))
        field(METRIC_DESCRIPTOR)
        field(STAT_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            input.metric?.let { field(METRIC_DESCRIPTOR, it, ::serializeMetricDocument) }
            // Stat and Unit are written only when set; a null value leaves out the key instead of
            // sending an empty string.
            input.stat?.let { field(STAT_DESCRIPTOR, it) }
            input.unit?.let { field(UNIT_DESCRIPTOR, it) }
        }
        .endStruct()
}
