/*
 * Turns the HTTP result of a PutScheduledUpdateGroupAction call into either a response object or a
 * thrown exception. On a success status the body is never read, and the response comes from a
 * fresh builder. Any other status goes to the throw function. It parses the XML error payload,
 * picks a modeled fault by the error code, attaches error metadata and throws. A null or
 * unparsable payload becomes a generic AutoScalingException instead.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.PutScheduledUpdateGroupActionResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutScheduledUpdateGroupActionOperationDeserializer : HttpDeserializer.NonStreaming<PutScheduledUpdateGroupActionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutScheduledUpdateGroupActionResponse {
        val response = call.response
        // The throw function returns Nothing, so on a non-success status control never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwPutScheduledUpdateGroupActionError(context, call, payload)
        val builder = PutScheduledUpdateGroupActionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutScheduledUpdateGroupActionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The response is rebuilt around the payload bytes, and the call is copied with it. This way
    // the fault deserializers and the metadata step receive the same bytes that are parsed here.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // attempt to parse a modeled error shape
    val errorDetails = try {
        // A null payload is raised as an exception inside the try, so it takes the same path as an
        // unparsable body: an AutoScalingException that wraps the cause, with metadata set and no
        // error details.
        if (payload == null) {
            error("unable to parse error from empty response")
        }

        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // create an appropriate modeled exception based on the error discriminator
    val ex = when (errorDetails.code) {
        "AlreadyExists" -> AlreadyExistsFaultDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceeded" -> LimitExceededFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> AutoScalingException(errorDetails.message)
    }

    // Metadata with the parsed details is attached in every branch, including the fallback. For
    // example, code "LimitExceeded" throws the LimitExceededFaultDeserializer result, while an
    // unlisted code such as "Throttling" throws a plain AutoScalingException carrying only the
    // message.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
