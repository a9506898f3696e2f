/*
 * Turns an HTTP error response into an InstanceRefreshInProgressFault. The class reads the whole
 * response body and, when one exists, passes the bytes to a helper. The helper parses an XML Error
 * element and copies its message child into the caller's builder. The builder is then corrected
 * and built whether or not a body was present.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.InstanceRefreshInProgressFault
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

class InstanceRefreshInProgressFaultDeserializer : HttpDeserialize<InstanceRefreshInProgressFault> {
    /**
     * This is a suspend function because readAll suspends while it reads the response body.
     */
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): InstanceRefreshInProgressFault {
        val builder = InstanceRefreshInProgressFault.Builder()
        val payload = call.response.body.readAll()
        // When the body is null, parsing is skipped and the fault is still built, with its message
        // left unset.
        if (payload != null) {
            deserializeInstanceRefreshInProgressFaultError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Fills the given builder in place and returns nothing, so the caller keeps ownership of the
 * builder and calls build itself.
 */
internal fun deserializeInstanceRefreshInProgressFaultError(builder: InstanceRefreshInProgressFault.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        // The Error element name and the XmlError trait tell the XML deserializer that this struct
        // describes an error response.
        trait(XmlError)
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Only message is captured; every other child is skipped, and null ends the loop at
            // the close of the struct.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
