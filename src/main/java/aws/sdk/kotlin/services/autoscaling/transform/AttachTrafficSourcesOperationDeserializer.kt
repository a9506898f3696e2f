/*
 * Turns the HTTP response of AttachTrafficSources into a result or a thrown exception. On a
 * success status, the deserializer returns a response built without reading the body. Any other
 * status goes to throwAttachTrafficSourcesError, which buffers the body, parses the error code and
 * picks a matching fault deserializer or a generic AutoScalingException.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AttachTrafficSourcesResponse
import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class AttachTrafficSourcesOperationDeserializer : HttpDeserialize<AttachTrafficSourcesResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): AttachTrafficSourcesResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // This call returns Nothing, so the builder below is reached only on success.
            throwAttachTrafficSourcesError(context, call)
        }

        val builder = AttachTrafficSourcesResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwAttachTrafficSourcesError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is consumed here, so the bytes are rewrapped into a copied call that the
    // fault deserializers can read again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // A null payload fails checkNotNull and is handled by the catch below like any parse
        // failure.
        parseRestXmlErrorResponse(checkNotNull(payload) { "unable to parse error from empty response" })
    } catch (ex: Exception) {
        val e = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        // No parsed details exist on this path, so only the response is attached as metadata.
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Only these two codes get a dedicated fault type; any other code, for example "Throttling",
    // falls to the generic exception carrying the parsed message.
    val err: AutoScalingException = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        "ServiceLinkedRoleFailure" -> ServiceLinkedRoleFailureDeserializer().deserialize(context, wrappedCall)

        else -> AutoScalingException(errorDetails.message)
    }
    // Metadata is attached whichever branch produced err.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}
