/*
 * Reads one BlockDeviceMapping from an XML response by matching each child element to one of four
 * field descriptors and storing its value in a builder. The nested Ebs element is handed to
 * deserializeEbsDocument on the same deserializer. Reading stops when no field remains, and the
 * builder then runs correctErrors before build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BlockDeviceMapping
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeBlockDeviceMappingDocument(deserializer: Deserializer): BlockDeviceMapping {
    val builder = BlockDeviceMapping.Builder()
    val DEVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("DeviceName"))
    val EBS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Ebs"))
    val NODEVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("NoDevice"))
    val VIRTUALNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("VirtualName"))
    // The object descriptor lists all four fields, so findNextFieldIndex can map an element name
    // such as NoDevice to that descriptor's index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("BlockDeviceMapping"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(DEVICENAME_DESCRIPTOR)
        field(EBS_DESCRIPTOR)
        field(NODEVICE_DESCRIPTOR)
        field(VIRTUALNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // Each match assigns the builder property directly, so if an element appears
                // twice, the later value overwrites the earlier one.
                DEVICENAME_DESCRIPTOR.index -> builder.deviceName = deserializeString()
                EBS_DESCRIPTOR.index -> builder.ebs = deserializeEbsDocument(deserializer)
                NODEVICE_DESCRIPTOR.index -> builder.noDevice = deserializeBoolean()
                VIRTUALNAME_DESCRIPTOR.index -> builder.virtualName = deserializeString()
                // Null means the struct has no more fields and ends the labelled loop; an element
                // with no matching descriptor falls to skipValue and is ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called only after every field has been read, just before build.
    builder.correctErrors()
    return builder.build()
}
