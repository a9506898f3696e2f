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
 * Reads one LaunchConfiguration element into a builder; any field that never appears keeps the
 * builder's default.
 */
internal fun deserializeLaunchConfigurationDocument(deserializer: Deserializer): LaunchConfiguration {
    val builder = LaunchConfiguration.Builder()
    val ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR_0 = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("AssociatePublicIpAddress"))
    val BLOCKDEVICEMAPPINGS_DESCRIPTOR_1 = SdkFieldDescriptor(SerialKind.List, XmlSerialName("BlockDeviceMappings"))
    val CLASSICLINKVPCID_DESCRIPTOR_2 = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ClassicLinkVPCId"))
    val CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR_3 = SdkFieldDescriptor(SerialKind.List, XmlSerialName("ClassicLinkVPCSecurityGroups"))
    val CREATEDTIME_DESCRIPTOR_4 = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("CreatedTime"))
    val EBSOPTIMIZED_DESCRIPTOR_5 = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("EbsOptimized"))
    val IAMINSTANCEPROFILE_DESCRIPTOR_6 = SdkFieldDescriptor(SerialKind.String, XmlSerialName("IamInstanceProfile"))
    val IMAGEID_DESCRIPTOR_7 = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ImageId"))
    val INSTANCEMONITORING_DESCRIPTOR_8 = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("InstanceMonitoring"))
    val INSTANCETYPE_DESCRIPTOR_9 = SdkFieldDescriptor(SerialKind.String, XmlSerialName("InstanceType"))
    val KERNELID_DESCRIPTOR_10 = SdkFieldDescriptor(SerialKind.String, XmlSerialName("KernelId"))
    val KEYNAME_DESCRIPTOR_11 = SdkFieldDescriptor(SerialKind.String, XmlSerialName("KeyName"))
    val LAUNCHCONFIGURATIONARN_DESCRIPTOR_12 = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LaunchConfigurationARN"))
    val LAUNCHCONFIGURATIONNAME_DESCRIPTOR_13 = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LaunchConfigurationName"))
    val METADATAOPTIONS_DESCRIPTOR_14 = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("MetadataOptions"))
    val PLACEMENTTENANCY_DESCRIPTOR_15 = SdkFieldDescriptor(SerialKind.String, XmlSerialName("PlacementTenancy"))
    val RAMDISKID_DESCRIPTOR_16 = SdkFieldDescriptor(SerialKind.String, XmlSerialName("RamdiskId"))
    val SECURITYGROUPS_DESCRIPTOR_17 = SdkFieldDescriptor(SerialKind.List, XmlSerialName("SecurityGroups"))
    val SPOTPRICE_DESCRIPTOR_18 = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SpotPrice"))
    val USERDATA_DESCRIPTOR_19 = SdkFieldDescriptor(SerialKind.String, XmlSerialName("UserData"))
    // Every descriptor matched in the when below must be added here with field(), because the
    // cases compare against the index it carries from this registration.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("LaunchConfiguration"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR_0)
        field(BLOCKDEVICEMAPPINGS_DESCRIPTOR_1)
        field(CLASSICLINKVPCID_DESCRIPTOR_2)
        field(CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR_3)
        field(CREATEDTIME_DESCRIPTOR_4)
        field(EBSOPTIMIZED_DESCRIPTOR_5)
        field(IAMINSTANCEPROFILE_DESCRIPTOR_6)
        field(IMAGEID_DESCRIPTOR_7)
        field(INSTANCEMONITORING_DESCRIPTOR_8)
        field(INSTANCETYPE_DESCRIPTOR_9)
        field(KERNELID_DESCRIPTOR_10)
        field(KEYNAME_DESCRIPTOR_11)
        field(LAUNCHCONFIGURATIONARN_DESCRIPTOR_12)
        field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR_13)
        field(METADATAOPTIONS_DESCRIPTOR_14)
        field(PLACEMENTTENANCY_DESCRIPTOR_15)
        field(RAMDISKID_DESCRIPTOR_16)
        field(SECURITYGROUPS_DESCRIPTOR_17)
        field(SPOTPRICE_DESCRIPTOR_18)
        field(USERDATA_DESCRIPTOR_19)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Repeats until findNextFieldIndex returns null at the end of the LaunchConfiguration
        // element, which the null branch turns into break@loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR_0.index -> builder.associatePublicIpAddress = deserializeBoolean()
                // Lists and nested structs are read through the same deserializer, so each must
                // consume exactly its own element before the loop looks for the next field.
                BLOCKDEVICEMAPPINGS_DESCRIPTOR_1.index -> builder.blockDeviceMappings = deserializer.deserializeList(BLOCKDEVICEMAPPINGS_DESCRIPTOR_1) {
                    val col0 = mutableListOf<BlockDeviceMapping>()
                    while (hasNextElement()) {
                        // Elements with no value are read past with deserializeNull and then
                        // dropped, so the list can be shorter than the element count: three
                        // members with one empty yield a list of two.
                        val el0 = if (nextHasValue()) { deserializeBlockDeviceMappingDocument(deserializer) } else { deserializeNull(); null }
                        if (el0 != null) col0.add(el0)
                    }
                    col0
                }
                CLASSICLINKVPCID_DESCRIPTOR_2.index -> builder.classicLinkVpcId = deserializeString()
                CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR_3.index -> builder.classicLinkVpcSecurityGroups = deserializer.deserializeList(CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR_3) {
                    val col1 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Same null-dropping rule as the block device list, applied to plain
                        // strings.
                        val el1 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); null }
                        if (el1 != null) col1.add(el1)
                    }
                    col1
                }
                // CreatedTime arrives as ISO 8601 text, not a number; when there is no string,
                // createdTime is left null instead of being parsed.
                CREATEDTIME_DESCRIPTOR_4.index -> builder.createdTime = deserializeString()?.let { Instant.fromIso8601(it) }
                EBSOPTIMIZED_DESCRIPTOR_5.index -> builder.ebsOptimized = deserializeBoolean()
                IAMINSTANCEPROFILE_DESCRIPTOR_6.index -> builder.iamInstanceProfile = deserializeString()
                IMAGEID_DESCRIPTOR_7.index -> builder.imageId = deserializeString()
                // Nested structs are parsed by their own document functions and stored whole,
                // replacing any earlier value for the field.
                INSTANCEMONITORING_DESCRIPTOR_8.index -> builder.instanceMonitoring = deserializeInstanceMonitoringDocument(deserializer)
                INSTANCETYPE_DESCRIPTOR_9.index -> builder.instanceType = deserializeString()
                KERNELID_DESCRIPTOR_10.index -> builder.kernelId = deserializeString()
                KEYNAME_DESCRIPTOR_11.index -> builder.keyName = deserializeString()
                LAUNCHCONFIGURATIONARN_DESCRIPTOR_12.index -> builder.launchConfigurationArn = deserializeString()
                LAUNCHCONFIGURATIONNAME_DESCRIPTOR_13.index -> builder.launchConfigurationName = deserializeString()
                METADATAOPTIONS_DESCRIPTOR_14.index -> builder.metadataOptions = deserializeInstanceMetadataOptionsDocument(deserializer)
                PLACEMENTTENANCY_DESCRIPTOR_15.index -> builder.placementTenancy = deserializeString()
                RAMDISKID_DESCRIPTOR_16.index -> builder.ramdiskId = deserializeString()
                SECURITYGROUPS_DESCRIPTOR_17.index -> builder.securityGroups = deserializer.deserializeList(SECURITYGROUPS_DESCRIPTOR_17) {
                    val col2 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el2 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); null }
                        if (el2 != null) col2.add(el2)
                    }
                    col2
                }
                SPOTPRICE_DESCRIPTOR_18.index -> builder.spotPrice = deserializeString()
                USERDATA_DESCRIPTOR_19.index -> builder.userData = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs after every field has been read, so nothing parsed can overwrite what it sets before
    // build is called.
    builder.correctErrors()
    return builder.build()
}
