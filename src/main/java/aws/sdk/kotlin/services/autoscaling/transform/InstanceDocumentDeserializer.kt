/*
 * Reads an XML Instance element into the Instance model. Eight children are scalars read straight
 * into builder properties. LaunchTemplate is a nested structure handed to
 * deserializeLaunchTemplateSpecificationDocument on the same deserializer, so its inner elements
 * are consumed before the loop looks for the next sibling. Children may come in any order; unknown
 * ones are skipped, and missing ones leave their property unset before correctErrors and build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Instance
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeInstanceDocument(deserializer: Deserializer): Instance {
    val builder = Instance.Builder()
    val AVAILABILITYZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AvailabilityZone"))
    val HEALTHSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HealthStatus"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("InstanceId"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("InstanceType"))
    val LAUNCHCONFIGURATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LaunchConfigurationName"))
    val LAUNCHTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("LaunchTemplate"))
    val LIFECYCLESTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LifecycleState"))
    val PROTECTEDFROMSCALEIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("ProtectedFromScaleIn"))
    // WeightedCapacity is declared with the String kind, so a numeric-looking value such as "2" is
    // kept as text rather than parsed as a number.
    val WEIGHTEDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("WeightedCapacity"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Instance"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(AVAILABILITYZONE_DESCRIPTOR)
        field(HEALTHSTATUS_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR)
        field(LAUNCHTEMPLATE_DESCRIPTOR)
        field(LIFECYCLESTATE_DESCRIPTOR)
        field(PROTECTEDFROMSCALEIN_DESCRIPTOR)
        field(WEIGHTEDCAPACITY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                AVAILABILITYZONE_DESCRIPTOR.index -> builder.availabilityZone = deserializeString()
                // HealthStatus and LifecycleState are stored as raw strings with no enum
                // conversion, so unexpected values pass through unchanged.
                HEALTHSTATUS_DESCRIPTOR.index -> builder.healthStatus = deserializeString()
                INSTANCEID_DESCRIPTOR.index -> builder.instanceId = deserializeString()
                INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                LAUNCHCONFIGURATIONNAME_DESCRIPTOR.index -> builder.launchConfigurationName = deserializeString()
                LAUNCHTEMPLATE_DESCRIPTOR.index -> builder.launchTemplate = deserializeLaunchTemplateSpecificationDocument(deserializer)
                LIFECYCLESTATE_DESCRIPTOR.index -> builder.lifecycleState = deserializeString()
                // ProtectedFromScaleIn is the only child read as a Boolean. An element without it
                // leaves protectedFromScaleIn unset rather than false.
                PROTECTEDFROMSCALEIN_DESCRIPTOR.index -> builder.protectedFromScaleIn = deserializeBoolean()
                WEIGHTEDCAPACITY_DESCRIPTOR.index -> builder.weightedCapacity = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Correction and build run once, after the end of the Instance element's children has been
    // reached.
    builder.correctErrors()
    return builder.build()
}
