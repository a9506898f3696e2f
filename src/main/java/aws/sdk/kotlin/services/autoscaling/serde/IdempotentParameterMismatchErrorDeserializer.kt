/*
 * Reads an IdempotentParameterMismatchError from an XML error payload. deserialize creates a
 * builder and fills it from the payload when one exists, then runs correctErrors before build. The
 * helper passes the root reader through unwrapWrappedXmlErrorResponse and scans the returned
 * element's children, keeping only Message.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.IdempotentParameterMismatchError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class IdempotentParameterMismatchErrorDeserializer : HttpDeserializer.NonStreaming<IdempotentParameterMismatchError> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): IdempotentParameterMismatchError {
        val builder = IdempotentParameterMismatchError.Builder()
        // A null payload still yields an error object, built without a message.
        if (payload != null) {
            deserializeIdempotentParameterMismatchErrorError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

fun deserializeIdempotentParameterMismatchErrorError(builder: IdempotentParameterMismatchError.Builder, payload: ByteArray) {
    val root = xmlTagReader(payload)
    val rootTag = unwrapWrappedXmlErrorResponse(root)
    loop@do {
        // The scan ends when nextTag returns null. Unknown tags are ignored, and a Message whose
        // data can't be read raises DeserializationException carrying the cause.
        val tag = rootTag.nextTag() ?: break@loop
        when (tag.tagName) {
            "Message" -> builder.message = tag.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen255`)", it) }
        }
        // Every tag is dropped after inspection so the reader moves past its contents to the next
        // sibling.
        tag.drop()
    } while (true)
}
