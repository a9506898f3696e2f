/*
 * Writes a PredictiveScalingPredefinedScalingMetric as form-URL fields. It uses the same two
 * names, PredefinedMetricType and ResourceLabel, that the XML deserializer above reads. The struct
 * is named by a FormUrlSerialName trait and has no namespace, and each property that is not null
 * becomes one named field.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingPredefinedScalingMetric
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializePredictiveScalingPredefinedScalingMetricDocument(serializer: Serializer, input: PredictiveScalingPredefinedScalingMetric) {
    val PREDEFINEDMETRICTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("PredefinedMetricType"))
    val RESOURCELABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ResourceLabel"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PredictiveScalingPredefinedScalingMetric"))
        field(PREDEFINEDMETRICTYPE_DESCRIPTOR)
        field(RESOURCELABEL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped entirely, so a metric with neither property set writes no
        // fields. The enum is written as its value string.
        input.predefinedMetricType?.let { field(PREDEFINEDMETRICTYPE_DESCRIPTOR, it.value) }
        input.resourceLabel?.let { field(RESOURCELABEL_DESCRIPTOR, it) }
    }
}
