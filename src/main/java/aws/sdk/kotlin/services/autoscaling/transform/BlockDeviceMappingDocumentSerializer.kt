/*
 * Writes a BlockDeviceMapping as a form-url encoded struct whose field names match the element
 * names the XML deserializer reads. Only non-null properties are written, so a null property
 * leaves no key at all. The Ebs struct is written by serializeEbsDocument. Fields are emitted in
 * the order VirtualName, DeviceName, Ebs, NoDevice, not in descriptor order.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BlockDeviceMapping
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

internal fun serializeBlockDeviceMappingDocument(serializer: Serializer, input: BlockDeviceMapping) {
    val DEVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("DeviceName"))
    val EBS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("Ebs"))
    val NODEVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("NoDevice"))
    val VIRTUALNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("VirtualName"))
    // Unlike the deserializer's descriptor, this one carries no namespace trait, only the form-url
    // name.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("BlockDeviceMapping"))
        field(DEVICENAME_DESCRIPTOR)
        field(EBS_DESCRIPTOR)
        field(NODEVICE_DESCRIPTOR)
        field(VIRTUALNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.virtualName?.let { field(VIRTUALNAME_DESCRIPTOR, it) }
        input.deviceName?.let { field(DEVICENAME_DESCRIPTOR, it) }
        // The explicit null check lets input.ebs be passed as a non-null value together with the
        // serializeEbsDocument function reference.
        if (input.ebs != null) {
            field(EBS_DESCRIPTOR, input.ebs, ::serializeEbsDocument)
        }
        // Only null is skipped, so noDevice = false is still written as a NoDevice field.
        input.noDevice?.let { field(NODEVICE_DESCRIPTOR, it) }
    }
}
