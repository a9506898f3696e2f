/*
 * Writes a PredictiveScalingMetricSpecification as a form-url struct holding one Double,
 * TargetValue, and three nested structs. Each nested member is passed to field with a function
 * reference, and that function writes the inner struct's own members. The predefined scaling
 * metric uses a serializer imported from the transform package, while the two customized metrics
 * use serializers referenced by name. Any null member is skipped.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingMetricSpecification
import aws.sdk.kotlin.services.autoscaling.transform.serializePredictiveScalingPredefinedScalingMetricDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePredictiveScalingMetricSpecificationDocument(serializer: Serializer, input: PredictiveScalingMetricSpecification) {
    val CUSTOMIZEDCAPACITYMETRICSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("CustomizedCapacityMetricSpecification"))
    val CUSTOMIZEDLOADMETRICSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("CustomizedLoadMetricSpecification"))
    val PREDEFINEDSCALINGMETRICSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("PredefinedScalingMetricSpecification"))
    // TargetValue is the only scalar member here; the other three descriptors are of kind Struct.
    val TARGETVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, FormUrlSerialName("TargetValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PredictiveScalingMetricSpecification"))
        field(CUSTOMIZEDCAPACITYMETRICSPECIFICATION_DESCRIPTOR)
        field(CUSTOMIZEDLOADMETRICSPECIFICATION_DESCRIPTOR)
        field(PREDEFINEDSCALINGMETRICSPECIFICATION_DESCRIPTOR)
        field(TARGETVALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Members are written in this order: target value, then predefined, capacity and load.
        // This is not the order the object descriptor declares them.
        input.targetValue?.let { field(TARGETVALUE_DESCRIPTOR, it) }
        // The three-argument form of field takes the nested value and a function that receives the
        // serializer and writes the inner document.
        input.predefinedScalingMetricSpecification?.let { field(PREDEFINEDSCALINGMETRICSPECIFICATION_DESCRIPTOR, it, ::serializePredictiveScalingPredefinedScalingMetricDocument) }
        input.customizedCapacityMetricSpecification?.let { field(CUSTOMIZEDCAPACITYMETRICSPECIFICATION_DESCRIPTOR, it, ::serializePredictiveScalingCustomizedCapacityMetricDocument) }
        input.customizedLoadMetricSpecification?.let { field(CUSTOMIZEDLOADMETRICSPECIFICATION_DESCRIPTOR, it, ::serializePredictiveScalingCustomizedLoadMetricDocument) }
    }
}
