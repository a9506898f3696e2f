/*
 * Maps the HTTP reply of a DetachLoadBalancers call to an empty response or an exception. A
 * success status leads straight to building the response without reading the body. Any other
 * status hands the call and payload to throwDetachLoadBalancersError, which parses the XML error,
 * chooses an exception by code, records error metadata on it and throws it.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancersResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DetachLoadBalancersOperationDeserializer : HttpDeserializer.NonStreaming<DetachLoadBalancersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DetachLoadBalancersResponse {
        val response = call.response
        // throwDetachLoadBalancersError returns Nothing, so the builder below is reached only for
        // success statuses.
        if (!response.status.isSuccess()) throwDetachLoadBalancersError(context, call, payload)

        val builder = DetachLoadBalancersResponse.Builder()
        // The response has no payload fields, so the body is not read.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDetachLoadBalancersError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is rewrapped into the response and the call is copied, so later readers see a
    // body holding these bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // error() throws here, which sends an absent body down the same catch path as a malformed
        // one.
        if (payload == null) error("unable to parse error from empty response")
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // If parsing fails, the caller gets a generic AutoScalingException with the parse failure
        // as its cause, and no parsed details are attached.
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", cause = ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, errorDetails = null) }
    }

    // ResourceContention gets its own deserializer; every other code falls back to
    // AutoScalingException with the service's message.
    val err = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> AutoScalingException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
