/*
 * Writes one TargetTrackingMetricDataQuery as a form-url struct named
 * TargetTrackingMetricDataQuery through the given Serializer. The field descriptors are built
 * fresh on each call and registered on the object descriptor. They then serve as keys when the
 * populated properties are emitted between beginStruct and endStruct. The nested MetricStat value
 * is handed to serializeTargetTrackingMetricStatDocument, so the two serializers run as a chain
 * for one query.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.TargetTrackingMetricDataQuery
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

fun serializeTargetTrackingMetricDataQueryDocument(serializer: Serializer, input: TargetTrackingMetricDataQuery) {
    val EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Expression"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Id"))
    val LABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Label"))
    val METRICSTAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("MetricStat"))
    val RETURNDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("ReturnData"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("TargetTrackingMetricDataQuery"))
        field(EXPRESSION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LABEL_DESCRIPTOR)
        field(METRICSTAT_DESCRIPTOR)
        field(RETURNDATA_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // Each property is emitted only when it is non-null, so an unset Id leaves no Id key
            // at all rather than an empty value.
            input.id?.let { field(ID_DESCRIPTOR, it) }
            input.expression?.let { field(EXPRESSION_DESCRIPTOR, it) }
            input.metricStat?.let { field(METRICSTAT_DESCRIPTOR, it, ::serializeTargetTrackingMetricStatDocument) }
            input.label?.let { field(LABEL_DESCRIPTOR, it) }
            input.returnData?.let { field(RETURNDATA_DESCRIPTOR, it) }
        }
        .endStruct()
}
