/*
 * Reads a MixedInstancesPolicy from XML by delegating both of its children, InstancesDistribution
 * and LaunchTemplate, to their document readers. The returned models are stored on a builder,
 * which is corrected and built at the end.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MixedInstancesPolicy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeMixedInstancesPolicyDocument(deserializer: Deserializer): MixedInstancesPolicy {
    val builder = MixedInstancesPolicy.Builder()
    val INSTANCESDISTRIBUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("InstancesDistribution"))
    val LAUNCHTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("LaunchTemplate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("MixedInstancesPolicy"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(INSTANCESDISTRIBUTION_DESCRIPTOR)
        field(LAUNCHTEMPLATE_DESCRIPTOR)
    }

    // The nested readers take the same deserializer, so reading resumes here after each nested
    // struct. A policy lacking either child leaves that property unset, and unknown children are
    // skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                INSTANCESDISTRIBUTION_DESCRIPTOR.index -> builder.instancesDistribution = deserializeInstancesDistributionDocument(deserializer)
                LAUNCHTEMPLATE_DESCRIPTOR.index -> builder.launchTemplate = deserializeLaunchTemplateDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
