/*
 * Reads one LaunchTemplateOverrides element from XML into a builder. Scalar children are decoded
 * in place, while InstanceRequirements and LaunchTemplateSpecification are handed to their own
 * document readers on the same deserializer, which return finished models. The loop ends when no
 * child field remains, and the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateOverrides
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeLaunchTemplateOverridesDocument(deserializer: Deserializer): LaunchTemplateOverrides {
    val builder = LaunchTemplateOverrides.Builder()
    val IMAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ImageId"))
    val INSTANCEREQUIREMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("InstanceRequirements"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("InstanceType"))
    val LAUNCHTEMPLATESPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("LaunchTemplateSpecification"))
    // WeightedCapacity is declared as a string, so a value such as 2 is kept as text rather than
    // converted to a number.
    val WEIGHTEDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("WeightedCapacity"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("LaunchTemplateOverrides"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(IMAGEID_DESCRIPTOR)
        field(INSTANCEREQUIREMENTS_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(LAUNCHTEMPLATESPECIFICATION_DESCRIPTOR)
        field(WEIGHTEDCAPACITY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Children may come in any order because each is matched by index. Unknown children
            // are skipped, and a repeated child replaces the earlier value. A missing child leaves
            // its property unset; for example, an override with only InstanceType keeps imageId
            // and weightedCapacity unset.
            when (findNextFieldIndex()) {
                IMAGEID_DESCRIPTOR.index -> builder.imageId = deserializeString()
                INSTANCEREQUIREMENTS_DESCRIPTOR.index -> builder.instanceRequirements = deserializeInstanceRequirementsDocument(deserializer)
                INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                LAUNCHTEMPLATESPECIFICATION_DESCRIPTOR.index -> builder.launchTemplateSpecification = deserializeLaunchTemplateSpecificationDocument(deserializer)
                WEIGHTEDCAPACITY_DESCRIPTOR.index -> builder.weightedCapacity = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
