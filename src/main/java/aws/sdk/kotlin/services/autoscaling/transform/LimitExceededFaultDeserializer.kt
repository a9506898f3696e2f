/*
 * Turns the XML body of an Auto Scaling error response into a LimitExceededFault. The
 * HttpDeserialize implementation reads the whole response body and, when bytes are present, hands
 * them to deserializeLimitExceededFaultError. That function fills the message field of the same
 * builder, after which the class calls correctErrors and builds the exception.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.LimitExceededFault
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class LimitExceededFaultDeserializer : HttpDeserialize<LimitExceededFault> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): LimitExceededFault {
        val builder = LimitExceededFault.Builder()
        // readAll may return null, and then the parse step is skipped and the fault is built from
        // an empty builder.
        call.response.body.readAll()?.also { deserializeLimitExceededFaultError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeLimitExceededFaultError(builder: LimitExceededFault.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("message"))

    val descriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(messageDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            // Only the "message" element is kept, and any other child, such as an error code, is
            // skipped with skipValue. A null index means the struct has closed and ends the loop.
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
