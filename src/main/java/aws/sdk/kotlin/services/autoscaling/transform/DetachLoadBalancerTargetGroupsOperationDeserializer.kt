/*
 * Turns the HTTP reply of the detach-target-groups call into a response object or a thrown
 * exception. On a non-success status, deserialize hands the call to
 * throwDetachLoadBalancerTargetGroupsError, which returns Nothing, so the builder runs only for
 * success statuses.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancerTargetGroupsResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DetachLoadBalancerTargetGroupsOperationDeserializer : HttpDeserialize<DetachLoadBalancerTargetGroupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DetachLoadBalancerTargetGroupsResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDetachLoadBalancerTargetGroupsError(context, call)
        // A success body is never read; the response carries no parsed fields.
        return DetachLoadBalancerTargetGroupsResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}

internal suspend fun throwDetachLoadBalancerTargetGroupsError(context: ExecutionContext, call: HttpCall): Nothing  {
    // The body stream is read once here; wrapping the bytes back into a copied call lets the fault
    // deserializer and the metadata setter read the same payload again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload raises inside the try, so it reaches the same catch as any parse failure.
        parseRestXmlErrorResponse(payload ?: error("unable to parse error from empty response"))
    } catch (ex: Exception) {
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Only "ResourceContention" maps to a specific fault type; any other code gives a general
    // AutoScalingException with the parsed message.
    val error = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, before it is thrown.
    error.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw error
}
