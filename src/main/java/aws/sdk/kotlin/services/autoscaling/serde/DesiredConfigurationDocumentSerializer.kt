/*
 * Writes a DesiredConfiguration as a form-URL struct. Field descriptors name each member, and an
 * object descriptor groups them. Each non-null member is written through its own nested serializer
 * between beginStruct and endStruct.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DesiredConfiguration
import aws.sdk.kotlin.services.autoscaling.transform.serializeLaunchTemplateSpecificationDocument
import aws.sdk.kotlin.services.autoscaling.transform.serializeMixedInstancesPolicyDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

internal fun serializeDesiredConfigurationDocument(serializer: Serializer, input: DesiredConfiguration) {
    val LAUNCHTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("LaunchTemplate"))
    val MIXEDINSTANCESPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("MixedInstancesPolicy"))
    // The object descriptor is rebuilt on every call. It carries the struct's serial name plus
    // both field descriptors, which the later field calls refer to by the same instances.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DesiredConfiguration"))
        field(LAUNCHTEMPLATE_DESCRIPTOR)
        field(MIXEDINSTANCESPOLICY_DESCRIPTOR)
    }

    val obj = serializer.beginStruct(OBJ_DESCRIPTOR)
    // Null members are skipped, so a DesiredConfiguration with neither member set yields a struct
    // with no fields.
    input.launchTemplate?.let { obj.field(LAUNCHTEMPLATE_DESCRIPTOR, it, ::serializeLaunchTemplateSpecificationDocument) }
    input.mixedInstancesPolicy?.let { obj.field(MIXEDINSTANCESPOLICY_DESCRIPTOR, it, ::serializeMixedInstancesPolicyDocument) }
    obj.endStruct()
}
