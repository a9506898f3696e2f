/*
 * Writes a MixedInstancesPolicy as a form-URL struct whose two struct-valued fields are each
 * written through a nested serializer function passed to field.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MixedInstancesPolicy
import aws.sdk.kotlin.services.autoscaling.serde.serializeLaunchTemplateDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMixedInstancesPolicyDocument(serializer: Serializer, input: MixedInstancesPolicy) {
    val INSTANCESDISTRIBUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("InstancesDistribution"))
    val LAUNCHTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("LaunchTemplate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("MixedInstancesPolicy"))
        field(INSTANCESDISTRIBUTION_DESCRIPTOR)
        field(LAUNCHTEMPLATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each nested struct is written only when non-null. launchTemplate is emitted before
        // instancesDistribution, following these statements rather than the descriptor
        // registration order. With only instancesDistribution set, the output holds that one
        // nested struct.
        input.launchTemplate?.let { field(LAUNCHTEMPLATE_DESCRIPTOR, it, ::serializeLaunchTemplateDocument) }
        input.instancesDistribution?.let { field(INSTANCESDISTRIBUTION_DESCRIPTOR, it, ::serializeInstancesDistributionDocument) }
    }
}
