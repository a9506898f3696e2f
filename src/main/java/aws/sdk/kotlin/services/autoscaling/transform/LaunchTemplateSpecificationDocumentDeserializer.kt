/*
 * Reads a LaunchTemplateSpecification from XML. Three string fields, LaunchTemplateId,
 * LaunchTemplateName and Version, are matched by index and assigned to a builder, then
 * correctErrors runs before build. The LaunchTemplate and LaunchTemplateOverrides readers call
 * this function for their nested specification elements.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateSpecification
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeLaunchTemplateSpecificationDocument(deserializer: Deserializer): LaunchTemplateSpecification {
    val builder = LaunchTemplateSpecification.Builder()
    val LAUNCHTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LaunchTemplateId"))
    val LAUNCHTEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LaunchTemplateName"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("LaunchTemplateSpecification"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(LAUNCHTEMPLATEID_DESCRIPTOR)
        field(LAUNCHTEMPLATENAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    // This loop requires no field: with only LaunchTemplateName present, the other two stay unset.
    // Version is read as a string, so a value like 3 keeps its textual form. Unknown children are
    // skipped, and null from findNextFieldIndex ends the struct.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LAUNCHTEMPLATEID_DESCRIPTOR.index -> builder.launchTemplateId = deserializeString()
                LAUNCHTEMPLATENAME_DESCRIPTOR.index -> builder.launchTemplateName = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
