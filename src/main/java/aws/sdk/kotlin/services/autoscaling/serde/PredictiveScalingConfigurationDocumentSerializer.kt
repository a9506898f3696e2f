/*
 * Writes a PredictiveScalingConfiguration as a form-url struct named
 * PredictiveScalingConfiguration. Each call builds five field descriptors and registers them on
 * the object descriptor. The struct block then writes only the fields whose values are non-null,
 * so unset properties produce no output.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePredictiveScalingConfigurationDocument(serializer: Serializer, input: PredictiveScalingConfiguration) {
    // The enum-kind descriptors are paired with it.value below, so the enum's raw value is
    // written, not the Kotlin object.
    val MAXCAPACITYBREACHBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("MaxCapacityBreachBehavior"))
    val MAXCAPACITYBUFFER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxCapacityBuffer"))
    val METRICSPECIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("MetricSpecifications"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("Mode"))
    val SCHEDULINGBUFFERTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("SchedulingBufferTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PredictiveScalingConfiguration"))
        field(MAXCAPACITYBREACHBEHAVIOR_DESCRIPTOR)
        field(MAXCAPACITYBUFFER_DESCRIPTOR)
        field(METRICSPECIFICATIONS_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
        field(SCHEDULINGBUFFERTIME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list is skipped entirely. A non-null empty list still calls listField, just with
        // no elements.
        if (input.metricSpecifications != null) {
            listField(METRICSPECIFICATIONS_DESCRIPTOR) {
                for (el0 in input.metricSpecifications) {
                    // Each element is wrapped with
                    // serializePredictiveScalingMetricSpecificationDocument, so the list writer
                    // serializes it item by item.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializePredictiveScalingMetricSpecificationDocument))
                }
            }
        }
        // The writes follow their own order here, which differs from the descriptor registration
        // order.
        input.mode?.let { field(MODE_DESCRIPTOR, it.value) }
        input.schedulingBufferTime?.let { field(SCHEDULINGBUFFERTIME_DESCRIPTOR, it) }
        input.maxCapacityBreachBehavior?.let { field(MAXCAPACITYBREACHBEHAVIOR_DESCRIPTOR, it.value) }
        input.maxCapacityBuffer?.let { field(MAXCAPACITYBUFFER_DESCRIPTOR, it) }
    }
}
