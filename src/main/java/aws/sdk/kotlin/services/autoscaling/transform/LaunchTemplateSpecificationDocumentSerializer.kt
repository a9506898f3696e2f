/*
 * Writes a LaunchTemplateSpecification as a form-URL struct, mirroring the XML reader's three
 * string fields under FormUrlSerialName names.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateSpecification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLaunchTemplateSpecificationDocument(serializer: Serializer, input: LaunchTemplateSpecification) {
    val LAUNCHTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LaunchTemplateId"))
    val LAUNCHTEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LaunchTemplateName"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Version"))
    // The object descriptor carries only the form-URL name, and it registers the same three
    // descriptors that are used below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("LaunchTemplateSpecification"))
        field(LAUNCHTEMPLATEID_DESCRIPTOR)
        field(LAUNCHTEMPLATENAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    // Each field is emitted only when non-null, so a specification with just launchTemplateId set
    // produces one key. Following the statement order, the id is written before the name and the
    // version.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.launchTemplateId?.let { field(LAUNCHTEMPLATEID_DESCRIPTOR, it) }
        input.launchTemplateName?.let { field(LAUNCHTEMPLATENAME_DESCRIPTOR, it) }
        input.version?.let { field(VERSION_DESCRIPTOR, it) }
    }
}
