/*
 * Writes a LaunchTemplateOverrides as a form-URL struct. An object descriptor names the struct and
 * its five fields, and then each non-null property is written under its field descriptor. The two
 * nested structures are written by passing their own serializer functions.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateOverrides
import aws.sdk.kotlin.services.autoscaling.transform.serializeInstanceRequirementsDocument
import aws.sdk.kotlin.services.autoscaling.transform.serializeLaunchTemplateSpecificationDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

public fun serializeLaunchTemplateOverridesDocument(serializer: Serializer, input: LaunchTemplateOverrides) {
    // These descriptors are rebuilt on every call, and each serial name is the key the form-URL
    // serializer writes for that field.
    val IMAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ImageId"))
    val INSTANCEREQUIREMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("InstanceRequirements"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("InstanceType"))
    val LAUNCHTEMPLATESPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("LaunchTemplateSpecification"))
    val WEIGHTEDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("WeightedCapacity"))
    // The descriptor lists fields alphabetically, but the output order follows the apply block
    // below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("LaunchTemplateOverrides"))
        field(IMAGEID_DESCRIPTOR)
        field(INSTANCEREQUIREMENTS_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(LAUNCHTEMPLATESPECIFICATION_DESCRIPTOR)
        field(WEIGHTEDCAPACITY_DESCRIPTOR)
    }

    // beginStruct and endStruct must bracket every field write for this struct.
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // Null properties are skipped, so an input with only instanceType set, say "m5.large",
            // produces just the InstanceType entry.
            input.instanceType?.also { field(INSTANCETYPE_DESCRIPTOR, it) }
            input.weightedCapacity?.also { field(WEIGHTEDCAPACITY_DESCRIPTOR, it) }
            input.launchTemplateSpecification?.also { field(LAUNCHTEMPLATESPECIFICATION_DESCRIPTOR, it, ::serializeLaunchTemplateSpecificationDocument) }
            input.instanceRequirements?.also { field(INSTANCEREQUIREMENTS_DESCRIPTOR, it, ::serializeInstanceRequirementsDocument) }
            input.imageId?.also { field(IMAGEID_DESCRIPTOR, it) }
        }
        .endStruct()
}
