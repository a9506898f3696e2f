/*
 * Writes an Ebs model as a form-URL-encoded struct, the request-side counterpart of
 * deserializeEbsDocument. Each of the seven properties is written only when non-null, under the
 * name given by its FormUrlSerialName descriptor. Unlike the XML reader, no namespace trait is
 * attached.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Ebs
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEbsDocument(serializer: Serializer, input: Ebs) {
    val DELETEONTERMINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("DeleteOnTermination"))
    val ENCRYPTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("Encrypted"))
    val IOPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Iops"))
    val SNAPSHOTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("SnapshotId"))
    val THROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Throughput"))
    val VOLUMESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("VolumeSize"))
    val VOLUMETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("VolumeType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("Ebs"))
        field(DELETEONTERMINATION_DESCRIPTOR)
        field(ENCRYPTED_DESCRIPTOR)
        field(IOPS_DESCRIPTOR)
        field(SNAPSHOTID_DESCRIPTOR)
        field(THROUGHPUT_DESCRIPTOR)
        field(VOLUMESIZE_DESCRIPTOR)
        field(VOLUMETYPE_DESCRIPTOR)
    }
    // Fields are written in the order of these statements, which differs from the registration
    // order above. Null properties are skipped entirely rather than sent as empty values; for
    // example, an Ebs with only volumeSize = 100 and encrypted = true produces just those two
    // fields.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.snapshotId?.let { field(SNAPSHOTID_DESCRIPTOR, it) }
        input.volumeSize?.let { field(VOLUMESIZE_DESCRIPTOR, it) }
        input.volumeType?.let { field(VOLUMETYPE_DESCRIPTOR, it) }
        input.deleteOnTermination?.let { field(DELETEONTERMINATION_DESCRIPTOR, it) }
        input.iops?.let { field(IOPS_DESCRIPTOR, it) }
        input.encrypted?.let { field(ENCRYPTED_DESCRIPTOR, it) }
        input.throughput?.let { field(THROUGHPUT_DESCRIPTOR, it) }
    }
}
