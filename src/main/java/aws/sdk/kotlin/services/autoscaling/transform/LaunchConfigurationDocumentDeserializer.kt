/*
 * Reads one LaunchConfiguration XML element into a LaunchConfiguration model. It builds a field
 * descriptor for each child element and registers them all on an object descriptor. It then walks
 * the child elements in document order, matches each by descriptor index and stores the decoded
 * value on a builder. Nested structures and list items go to other document deserializers that
 * receive the same Deserializer, so they share its read position and each must consume exactly its
 * own element. The builder is corrected and built only after the loop ends.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BlockDeviceMapping
import aws.sdk.kotlin.services.autoscaling.model.LaunchConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.deserializeList

/**
 * Descriptors are created fresh on each call, and the when below matches on their index values, so
 * any new field needs a descriptor, a field() entry in OBJ_DESCRIPTOR and a branch.
 */
internal fun deserializeLaunchConfigurationDocument(deserializer: Deserializer): LaunchConfiguration {
    val builder = LaunchConfiguration.Builder()
    // The SerialKind sets how the value is read, and XmlSerialName is the child element name
    // matched in the XML.
    val ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("AssociatePublicIpAddress"))
    val BLOCKDEVICEMAPPINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("BlockDeviceMappings"))
    val CLASSICLINKVPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ClassicLinkVPCId"))
    val CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("ClassicLinkVPCSecurityGroups"))
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("CreatedTime"))
    val EBSOPTIMIZED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("EbsOptimized"))
    val IAMINSTANCEPROFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("IamInstanceProfile"))
    val IMAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ImageId"))
    val INSTANCEMONITORING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("InstanceMonitoring"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("InstanceType"))
    val KERNELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("KernelId"))
    val KEYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("KeyName"))
    val LAUNCHCONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LaunchConfigurationARN"))
    val LAUNCHCONFIGURATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LaunchConfigurationName"))
    val METADATAOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("MetadataOptions"))
    val PLACEMENTTENANCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("PlacementTenancy"))
    val RAMDISKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("RamdiskId"))
    val SECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("SecurityGroups"))
    val SPOTPRICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SpotPrice"))
    val USERDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("UserData"))
    // The two traits give the enclosing element's name and namespace, and the field() calls list
    // the children this function recognises.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("LaunchConfiguration"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR)
        field(BLOCKDEVICEMAPPINGS_DESCRIPTOR)
        field(CLASSICLINKVPCID_DESCRIPTOR)
        field(CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR)
        field(CREATEDTIME_DESCRIPTOR)
        field(EBSOPTIMIZED_DESCRIPTOR)
        field(IAMINSTANCEPROFILE_DESCRIPTOR)
        field(IMAGEID_DESCRIPTOR)
        field(INSTANCEMONITORING_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(KERNELID_DESCRIPTOR)
        field(KEYNAME_DESCRIPTOR)
        field(LAUNCHCONFIGURATIONARN_DESCRIPTOR)
        field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR)
        field(METADATAOPTIONS_DESCRIPTOR)
        field(PLACEMENTTENANCY_DESCRIPTOR)
        field(RAMDISKID_DESCRIPTOR)
        field(SECURITYGROUPS_DESCRIPTOR)
        field(SPOTPRICE_DESCRIPTOR)
        field(USERDATA_DESCRIPTOR)
    }

    // Inside the lambda, unqualified calls such as findNextFieldIndex and deserializeString use
    // the struct reader, while nested deserializers are handed the outer deserializer.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Elements can come in any order, and a property with no element stays unset on the
            // builder; if an element repeats, the later value overwrites the earlier one.
            when (findNextFieldIndex()) {
                ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR.index -> builder.associatePublicIpAddress = deserializeBoolean()
                // An item with no value is consumed by deserializeNull and dropped rather than
                // stored as null, so three items with an empty middle one give a list of two.
                BLOCKDEVICEMAPPINGS_DESCRIPTOR.index -> builder.blockDeviceMappings = deserializer.deserializeList(BLOCKDEVICEMAPPINGS_DESCRIPTOR) {
                    val col0 = mutableListOf<BlockDeviceMapping>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeBlockDeviceMappingDocument(deserializer) } else { deserializeNull(); null }
                        if (el0 != null) col0.add(el0)
                    }
                    col0
                }
                CLASSICLINKVPCID_DESCRIPTOR.index -> builder.classicLinkVpcId = deserializeString()
                // Uses the same item loop as the block device list, with strings as items, so
                // empty items are skipped here as well.
                CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR.index -> builder.classicLinkVpcSecurityGroups = deserializer.deserializeList(CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); null }
                        if (el0 != null) col0.add(el0)
                    }
                    col0
                }
                // CreatedTime arrives as ISO 8601 text, not a number.
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = Instant.fromIso8601(deserializeString())
                EBSOPTIMIZED_DESCRIPTOR.index -> builder.ebsOptimized = deserializeBoolean()
                IAMINSTANCEPROFILE_DESCRIPTOR.index -> builder.iamInstanceProfile = deserializeString()
                IMAGEID_DESCRIPTOR.index -> builder.imageId = deserializeString()
                // The nested element is handed to its own deserializer, which must read to the end
                // of InstanceMonitoring before this loop asks for the next field.
                INSTANCEMONITORING_DESCRIPTOR.index -> builder.instanceMonitoring = deserializeInstanceMonitoringDocument(deserializer)
                INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                KERNELID_DESCRIPTOR.index -> builder.kernelId = deserializeString()
                KEYNAME_DESCRIPTOR.index -> builder.keyName = deserializeString()
                LAUNCHCONFIGURATIONARN_DESCRIPTOR.index -> builder.launchConfigurationArn = deserializeString()
                LAUNCHCONFIGURATIONNAME_DESCRIPTOR.index -> builder.launchConfigurationName = deserializeString()
                // As with InstanceMonitoring, the nested deserializer consumes the whole
                // MetadataOptions element.
                METADATAOPTIONS_DESCRIPTOR.index -> builder.metadataOptions = deserializeInstanceMetadataOptionsDocument(deserializer)
                PLACEMENTTENANCY_DESCRIPTOR.index -> builder.placementTenancy = deserializeString()
                RAMDISKID_DESCRIPTOR.index -> builder.ramdiskId = deserializeString()
                // Empty items are dropped here too, so the list can be shorter than the number of
                // child items in the XML.
                SECURITYGROUPS_DESCRIPTOR.index -> builder.securityGroups = deserializer.deserializeList(SECURITYGROUPS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); null }
                        if (el0 != null) col0.add(el0)
                    }
                    col0
                }
                // SpotPrice is kept as the raw string and is not parsed into a number here.
                SPOTPRICE_DESCRIPTOR.index -> builder.spotPrice = deserializeString()
                // UserData is stored exactly as read, with no decoding in this function.
                USERDATA_DESCRIPTOR.index -> builder.userData = deserializeString()
                // A null index means the struct has no more children, and the labelled break
                // leaves the while loop, not only the when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors is called on the builder before build, so any change it makes shows up in the
    // returned model.
    builder.correctErrors()
    return builder.build()
}
