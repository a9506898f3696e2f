/*
 * Reads an XML DesiredConfiguration element whose two known children are nested structures.
 * LaunchTemplate goes to deserializeLaunchTemplateSpecificationDocument and MixedInstancesPolicy
 * to deserializeMixedInstancesPolicyDocument, each reading from the same deserializer. Unknown
 * children are skipped, and the builder is finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DesiredConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeDesiredConfigurationDocument(deserializer: Deserializer): DesiredConfiguration {
    val builder = DesiredConfiguration.Builder()
    val LAUNCHTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("LaunchTemplate"))
    val MIXEDINSTANCESPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("MixedInstancesPolicy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DesiredConfiguration"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(LAUNCHTEMPLATE_DESCRIPTOR)
        field(MIXEDINSTANCESPOLICY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested reader shares this deserializer, so its reads advance the same stream
                // that this loop continues from.
                LAUNCHTEMPLATE_DESCRIPTOR.index -> builder.launchTemplate = deserializeLaunchTemplateSpecificationDocument(deserializer)
                MIXEDINSTANCESPOLICY_DESCRIPTOR.index -> builder.mixedInstancesPolicy = deserializeMixedInstancesPolicyDocument(deserializer)
                // Either child may be absent, in which case its builder property stays unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
