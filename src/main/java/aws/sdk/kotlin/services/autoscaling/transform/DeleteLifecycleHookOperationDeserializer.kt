/*
 * Turns the HTTP reply to a DeleteLifecycleHook call into a response or a thrown exception. A
 * success status yields a DeleteLifecycleHookResponse without reading the body. Any other status
 * goes to throwDeleteLifecycleHookError, which parses the XML error and lets its code pick the
 * exception. setAseErrorMetadata then attaches the response and the parsed details before the
 * throw.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DeleteLifecycleHookResponse
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteLifecycleHookOperationDeserializer : HttpDeserialize<DeleteLifecycleHookResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteLifecycleHookResponse {
        // throwDeleteLifecycleHookError returns Nothing, so the builder below runs only on a
        // success status.
        if (!call.response.status.isSuccess()) {
            throwDeleteLifecycleHookError(context, call)
        }

        val builder = DeleteLifecycleHookResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. The body is read in full once, and wrappedResponse and wrappedCall carry those
 * same bytes so the fault deserializer below can still read them.
 */
internal suspend fun throwDeleteLifecycleHookError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)

    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails: ErrorDetails = try {
        // A null payload makes checkNotNull throw IllegalStateException; the catch turns it into
        // an AutoScalingException like any parse error.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        // Details are null because parsing failed, so only the response is attached.
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }
    // Only ResourceContention maps to a modeled fault; any other code, ResourceInUse for example,
    // falls to else and becomes a generic AutoScalingException with the parsed message.
    when(errorDetails.code) {
        "ResourceContention" -> {
            val error = ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
            // Metadata is set after the fault is built, so the thrown exception carries both the
            // response and the parsed code and message.
            setAseErrorMetadata(error, wrappedResponse, errorDetails)
            throw error
        }
        else -> {
            val error = AutoScalingException(errorDetails.message)
            setAseErrorMetadata(error, wrappedResponse, errorDetails)
            throw error
        }
    }
}
