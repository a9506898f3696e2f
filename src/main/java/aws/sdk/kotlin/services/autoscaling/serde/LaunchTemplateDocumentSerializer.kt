/*
 * Writes a LaunchTemplate as a nested struct through a Serializer passed in by the caller, so it
 * can sit inside a larger form-url request body. The specification is handed to
 * serializeLaunchTemplateSpecificationDocument, and each override goes to
 * serializeLaunchTemplateOverridesDocument as one list element. A null member is left out.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplate
import aws.sdk.kotlin.services.autoscaling.transform.serializeLaunchTemplateSpecificationDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

internal fun serializeLaunchTemplateDocument(serializer: Serializer, input: LaunchTemplate) {
    val LAUNCHTEMPLATESPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("LaunchTemplateSpecification"))
    val OVERRIDES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Overrides"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("LaunchTemplate"))
        field(LAUNCHTEMPLATESPECIFICATION_DESCRIPTOR)
        field(OVERRIDES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The function reference lets the struct field write the specification's own nested fields
        // under LaunchTemplateSpecification.
        input.launchTemplateSpecification?.let { field(LAUNCHTEMPLATESPECIFICATION_DESCRIPTOR, it, ::serializeLaunchTemplateSpecificationDocument) }
        input.overrides?.let { overrides ->
            listField(OVERRIDES_DESCRIPTOR) {
                for (el0 in overrides) {
                    // asSdkSerializable pairs each override with its serializer function, so the
                    // list writes it as a nested struct rather than a scalar.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeLaunchTemplateOverridesDocument))
                }
            }
        }
    }
}
