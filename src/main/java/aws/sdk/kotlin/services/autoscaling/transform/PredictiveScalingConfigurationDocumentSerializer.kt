/*
 * Writes a PredictiveScalingConfiguration as form-url-encoded request fields, using the same five
 * field names as the XML reader. Only non-null properties are emitted, in the order of the
 * statements inside serializeStruct, not the order the descriptors were registered. Enums are
 * written as their value strings, and each metric specification is delegated to
 * serializePredictiveScalingMetricSpecificationDocument.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingConfiguration
import aws.sdk.kotlin.services.autoscaling.serde.serializePredictiveScalingMetricSpecificationDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializePredictiveScalingConfigurationDocument(serializer: Serializer, input: PredictiveScalingConfiguration) {
    // These descriptors carry FormUrlSerialName rather than XmlSerialName, because requests are
    // form-encoded even though responses are read as XML.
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
        // When the list is null it is left out entirely; an empty list still opens listField, with
        // no elements.
        if (input.metricSpecifications != null) {
            listField(METRICSPECIFICATIONS_DESCRIPTOR) {
                for (el0 in input.metricSpecifications) {
                    // asSdkSerializable pairs the element with its serializer function, so the
                    // list writer can call it for that single item.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializePredictiveScalingMetricSpecificationDocument))
                }
            }
        }
        // Each optional property is written only when it is set; enums use their value string and
        // integers are passed through unchanged.
        input.mode?.also { field(MODE_DESCRIPTOR, it.value) }
        input.schedulingBufferTime?.also { field(SCHEDULINGBUFFERTIME_DESCRIPTOR, it) }
        input.maxCapacityBreachBehavior?.also { field(MAXCAPACITYBREACHBEHAVIOR_DESCRIPTOR, it.value) }
        input.maxCapacityBuffer?.also { field(MAXCAPACITYBUFFER_DESCRIPTOR, it) }
    }
}
