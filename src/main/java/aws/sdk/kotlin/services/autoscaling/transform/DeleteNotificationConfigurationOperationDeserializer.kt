/*
 * Turns the HTTP response of DeleteNotificationConfiguration into a result or a thrown exception.
 * A success status yields a response built without reading the body. Any other status goes to
 * throwDeleteNotificationConfigurationError, which reads the XML error, maps its code to an
 * exception type and attaches response metadata.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DeleteNotificationConfigurationResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteNotificationConfigurationOperationDeserializer : HttpDeserialize<DeleteNotificationConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteNotificationConfigurationResponse {
        // The throw function returns Nothing, so a failed call never reaches the builder.
        if (!call.response.status.isSuccess()) throwDeleteNotificationConfigurationError(context, call)
        val builder = DeleteNotificationConfigurationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteNotificationConfigurationError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here and rewrapped as the payload, so the error deserializer below can
    // read it again through wrappedCall.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload throws here and is caught below. An empty body therefore becomes an
        // AutoScalingException that keeps the cause but has no error details.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Only the "ResourceContention" code gets its own deserializer. Any other code becomes a
    // generic AutoScalingException with the parsed message.
    val err = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}
