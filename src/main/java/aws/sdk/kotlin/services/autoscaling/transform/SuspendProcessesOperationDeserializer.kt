/*
 * Turns the HTTP response of a suspend-processes call into either an empty response object or a
 * thrown exception. On a success status the body is never read; on any other status the error
 * helper buffers the whole body, parses it as a REST-XML error document, and chooses an exception
 * by its error code. Each exception it throws carries error metadata taken from the buffered
 * response.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.SuspendProcessesResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SuspendProcessesOperationDeserializer : HttpDeserialize<SuspendProcessesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): SuspendProcessesResponse {
        // The error helper returns Nothing, so the builder below is reached only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwSuspendProcessesError(context, call)
        val builder = SuspendProcessesResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwSuspendProcessesError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream can be read only once, so it is buffered here, and the call passed on to the
    // fault deserializers carries these bytes instead of the consumed stream.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null body throws here and is caught below, so it is reported the same way as
        // unparseable XML.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val e = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        // No error details exist yet, so the metadata is set from the response alone.
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // For example, the code "ResourceInUse" goes to its dedicated fault deserializer, while any
    // unmatched code becomes a generic exception carrying the parsed message.
    when (errorDetails.code) {
        "ResourceContention" -> {
            val e = ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
        "ResourceInUse" -> {
            val e = ResourceInUseFaultDeserializer().deserialize(context, wrappedCall)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
        else -> {
            val e = AutoScalingException(errorDetails.message)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
    }
}
