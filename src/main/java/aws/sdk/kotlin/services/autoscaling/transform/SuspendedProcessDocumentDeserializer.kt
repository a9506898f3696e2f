/*
 * Reads one SuspendedProcess XML element into a model object. It loops over the fields the
 * deserializer finds and copies the two known string elements into a builder. Any other element is
 * skipped, and the loop stops when no field is left. The builder is corrected and then built.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.SuspendedProcess
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeSuspendedProcessDocument(deserializer: Deserializer): SuspendedProcess {
    val builder = SuspendedProcess.Builder()
    val PROCESSNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ProcessName"))
    val SUSPENSIONREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SuspensionReason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SuspendedProcess"))
        // Fields are matched by element name.
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(PROCESSNAME_DESCRIPTOR)
        field(SUSPENSIONREASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // A null index means the element has no more fields, which is the only way out of the
            // loop.
            when (findNextFieldIndex()) {
                // Assignment overwrites, so if an element appears twice, its last value wins.
                PROCESSNAME_DESCRIPTOR.index -> builder.processName = deserializeString()
                SUSPENSIONREASON_DESCRIPTOR.index -> builder.suspensionReason = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
