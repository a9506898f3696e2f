/*
 * Writes a TargetTrackingConfiguration as a form-URL struct with the same four fields the XML
 * deserializer reads. Descriptors are built per call and registered on the object descriptor, then
 * serializeStruct writes each non-null property, handing the two metric specifications to their
 * own document serializers.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.TargetTrackingConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTargetTrackingConfigurationDocument(serializer: Serializer, input: TargetTrackingConfiguration) {
    // The two metric specification descriptors use SerialKind.Struct, so their values are written
    // as nested objects; DisableScaleIn and TargetValue are scalar kinds.
    val CUSTOMIZEDMETRICSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("CustomizedMetricSpecification"))
    val DISABLESCALEIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("DisableScaleIn"))
    val PREDEFINEDMETRICSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("PredefinedMetricSpecification"))
    val TARGETVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, FormUrlSerialName("TargetValue"))
    // The struct trait names the object; each field written below is registered here too.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("TargetTrackingConfiguration"))
        field(CUSTOMIZEDMETRICSPECIFICATION_DESCRIPTOR)
        field(DISABLESCALEIN_DESCRIPTOR)
        field(PREDEFINEDMETRICSPECIFICATION_DESCRIPTOR)
        field(TARGETVALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property writes nothing, so a configuration with only targetValue set to 50.0
        // yields just the TargetValue field.
        input.predefinedMetricSpecification?.let { field(PREDEFINEDMETRICSPECIFICATION_DESCRIPTOR, it, ::serializePredefinedMetricSpecificationDocument) }
        input.customizedMetricSpecification?.let { field(CUSTOMIZEDMETRICSPECIFICATION_DESCRIPTOR, it, ::serializeCustomizedMetricSpecificationDocument) }
        input.targetValue?.let { field(TARGETVALUE_DESCRIPTOR, it) }
        input.disableScaleIn?.let { field(DISABLESCALEIN_DESCRIPTOR, it) }
    }
}
