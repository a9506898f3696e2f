@file:JvmName("ScalingActivityInProgressFaultDeserializerKt")

package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ScalingActivityInProgressFault
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeScalingActivityInProgressFaultError(builder: ScalingActivityInProgressFault.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        // The message field has to be registered here so that MESSAGE_DESCRIPTOR.index matches in
        // the loop below.
        field(MESSAGE_DESCRIPTOR)
    }

    // Fields are read until findNextFieldIndex() returns null; elements other than message are
    // passed to skipValue(), so unexpected XML content does not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()

                null -> break
                else -> skipValue()
            }
        }
    }
}
