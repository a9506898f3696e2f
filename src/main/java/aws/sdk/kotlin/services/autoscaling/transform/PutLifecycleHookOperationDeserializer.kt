/*
 * Turns the HTTP reply of a PutLifecycleHook call into either a response or a thrown exception. A
 * success status yields a response built from an empty builder, because no body fields are read.
 * Any other status goes to throwPutLifecycleHookError, which reads the body, parses the XML error
 * and throws a typed fault or a generic AutoScalingException.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.PutLifecycleHookResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutLifecycleHookOperationDeserializer : HttpDeserialize<PutLifecycleHookResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): PutLifecycleHookResponse {
        if (!call.response.status.isSuccess()) throwPutLifecycleHookError(context, call)

        val builder = PutLifecycleHookResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}

suspend fun throwPutLifecycleHookError(context: ExecutionContext, call: HttpCall): Nothing  {
    // The body is read once and then wrapped into a copied call, so the fault deserializers below
    // can read the same bytes again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // Any parse failure, including an empty body, becomes a generic exception that carries
        // only the response metadata and no error details.
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Known error codes are sent to their own fault deserializers. Any other code keeps only the
    // parsed message.
    val ex = when (errorDetails.code) {
        "LimitExceeded" -> LimitExceededFaultDeserializer().deserialize(context, wrappedCall)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
