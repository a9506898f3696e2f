/*
 * Reads a TrafficSourceIdentifier from XML. The Identifier and Type children are decoded as plain
 * strings in whichever order they appear. An unknown child is consumed by skipValue so that the
 * remaining children still line up. For example,
 * <Identifier>arn:tg-1</Identifier><Type>elbv2</Type> gives identifier "arn:tg-1" and type
 * "elbv2".
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.TrafficSourceIdentifier
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeTrafficSourceIdentifierDocument(deserializer: Deserializer): TrafficSourceIdentifier {
    val builder = TrafficSourceIdentifier.Builder()
    val IDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Identifier"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TrafficSourceIdentifier"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(IDENTIFIER_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    // The loop stops when findNextFieldIndex returns null. A repeated child overwrites the value
    // read before it.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                IDENTIFIER_DESCRIPTOR.index -> builder.identifier = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the struct has been fully consumed.
    builder.correctErrors()
    return builder.build()
}
