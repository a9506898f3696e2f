/*
 * Writes a MetricStat as a form-URL-encoded structure. It reuses serializeMetricDocument for the
 * nested Metric member and writes Stat and Unit as plain strings.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MetricStat
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMetricStatDocument(serializer: Serializer, input: MetricStat) {
    val METRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("Metric"))
    val STAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Stat"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Unit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("MetricStat"))
        field(METRIC_DESCRIPTOR)
        field(STAT_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested Metric is passed as a function reference, so serializeMetricDocument writes
        // this struct field. Like Stat and Unit, it is omitted when null.
        input.metric?.let { field(METRIC_DESCRIPTOR, it, ::serializeMetricDocument) }
        input.stat?.let { field(STAT_DESCRIPTOR, it) }
        input.unit?.let { field(UNIT_DESCRIPTOR, it) }
    }
}
