/*
 * Turns the HTTP result of a SetInstanceProtection call into a response object, or throws. A
 * success status builds an empty response without touching the body. Failures go to
 * throwSetInstanceProtectionError, which parses the XML error and maps "LimitExceeded" and
 * "ResourceContention" to their dedicated fault deserializers. All other codes become a generic
 * AutoScalingException, and error metadata is attached before throwing.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.SetInstanceProtectionResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SetInstanceProtectionOperationDeserializer : HttpDeserializer.NonStreaming<SetInstanceProtectionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SetInstanceProtectionResponse {
        // The error function returns Nothing, so the builder below is reached only on success
        // statuses.
        if (!call.response.status.isSuccess()) {
            throwSetInstanceProtectionError(context, call, payload)
        }
        val builder = SetInstanceProtectionResponse.Builder()
        // No members are modeled, so the body is not read.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwSetInstanceProtectionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The consumed payload is reattached to a copied response and call, so the fault deserializers
    // can read it again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload fails this check. The catch then throws a generic AutoScalingException
        // that still carries response metadata but no parsed details.
        check(payload != null) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // if the error response can't be parsed, fall back to a generic AutoScalingException
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
            .apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }

    // Codes are compared exactly. A null or unlisted code, for example "ValidationError", takes
    // the else branch with the parsed message.
    val ex = when (errorDetails.code) {
        "LimitExceeded" -> LimitExceededFaultDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> AutoScalingException(errorDetails.message)
    }
    // Metadata is applied to whichever exception the branch produced before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
