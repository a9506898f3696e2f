/*
 * Reads a ProcessType from XML, where ProcessName is the only field. The descriptor ties that
 * field to its element name. The struct loop copies the element's string into a builder, which is
 * then built.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ProcessType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeProcessTypeDocument(deserializer: Deserializer): ProcessType {
    val builder = ProcessType.Builder()
    val PROCESSNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ProcessName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ProcessType"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(PROCESSNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                PROCESSNAME_DESCRIPTOR.index -> builder.processName = deserializeString()
                // A null index means no child elements are left. Any other element is passed to
                // skipValue, so extra elements do not break parsing, and a missing ProcessName
                // leaves the builder's value unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
