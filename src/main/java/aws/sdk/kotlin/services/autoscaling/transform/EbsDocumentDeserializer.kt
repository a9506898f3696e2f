/*
 * Reads an XML Ebs element into the Ebs model. It has seven scalar children, each matched by name
 * to a field descriptor and converted by kind: two as Boolean, three as Int and two as String.
 * Children may come in any order or be missing; a missing child leaves its builder property unset.
 * Unknown children are skipped so the loop can reach the struct's end.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Ebs
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeEbsDocument(deserializer: Deserializer): Ebs {
    val builder = Ebs.Builder()
    val DELETEONTERMINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("DeleteOnTermination"))
    val ENCRYPTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("Encrypted"))
    val IOPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Iops"))
    val SNAPSHOTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SnapshotId"))
    val THROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Throughput"))
    val VOLUMESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("VolumeSize"))
    val VOLUMETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("VolumeType"))
    // Each field registered here gets an index that findNextFieldIndex reports when the matching
    // child is reached. The when below dispatches on those indexes, so the order children arrive
    // in does not matter.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Ebs"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(DELETEONTERMINATION_DESCRIPTOR)
        field(ENCRYPTED_DESCRIPTOR)
        field(IOPS_DESCRIPTOR)
        field(SNAPSHOTID_DESCRIPTOR)
        field(THROUGHPUT_DESCRIPTOR)
        field(VOLUMESIZE_DESCRIPTOR)
        field(VOLUMETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DELETEONTERMINATION_DESCRIPTOR.index -> builder.deleteOnTermination = deserializeBoolean()
                ENCRYPTED_DESCRIPTOR.index -> builder.encrypted = deserializeBoolean()
                IOPS_DESCRIPTOR.index -> builder.iops = deserializeInt()
                SNAPSHOTID_DESCRIPTOR.index -> builder.snapshotId = deserializeString()
                THROUGHPUT_DESCRIPTOR.index -> builder.throughput = deserializeInt()
                VOLUMESIZE_DESCRIPTOR.index -> builder.volumeSize = deserializeInt()
                // VolumeType is kept as the raw string rather than an enum, so unexpected values
                // pass through unchanged.
                VOLUMETYPE_DESCRIPTOR.index -> builder.volumeType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Correction and build happen only once every child of the Ebs element has been read.
    builder.correctErrors()
    return builder.build()
}
