/*
 * Turns the HTTP result of a SetInstanceHealth call into a response object, or throws. A success
 * status yields a memberless response without reading the body. Any other status goes to
 * throwSetInstanceHealthError, which parses the XML error body and maps the "ResourceContention"
 * code to its dedicated deserializer. Every other code becomes a generic AutoScalingException, and
 * error metadata is attached before the throw.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.SetInstanceHealthResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SetInstanceHealthOperationDeserializer : HttpDeserializer.NonStreaming<SetInstanceHealthResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SetInstanceHealthResponse {
        // throwSetInstanceHealthError returns Nothing, so the builder code below runs only for
        // success statuses.
        if (!call.response.status.isSuccess()) {
            throwSetInstanceHealthError(context, call, payload)
        }
        val builder = SetInstanceHealthResponse.Builder()
        // The response carries no members, so the body is not read.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwSetInstanceHealthError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body bytes have already been read, so they are attached to a copy of the response and
    // call. This lets the fault deserializer and the metadata see the same payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload makes check throw inside the try. The catch below turns that into the
        // generic "Failed to parse" exception instead of letting it escape raw.
        check(payload != null) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // if the error response can't be parsed, fall back to a generic AutoScalingException
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
            .apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }

    // The code must match exactly. An unknown or absent code falls to the generic exception
    // carrying the parsed message.
    val ex = when {
        errorDetails.code == "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> AutoScalingException(errorDetails.message)
    }
    // Metadata is set after either branch, so modeled and generic errors both carry the request
    // details from the wrapped response.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
