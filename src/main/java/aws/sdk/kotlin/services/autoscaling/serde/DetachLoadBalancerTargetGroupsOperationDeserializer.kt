/*
 * Turns the HTTP reply to a DetachLoadBalancerTargetGroups call into either an empty response
 * object or a thrown exception. deserialize checks the status first. On a non-success status,
 * control passes to throwDetachLoadBalancerTargetGroupsError, which parses the XML error body from
 * payload, picks an exception type by error code and throws it, so deserialize never returns in
 * that case.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancerTargetGroupsResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DetachLoadBalancerTargetGroupsOperationDeserializer : HttpDeserializer.NonStreaming<DetachLoadBalancerTargetGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DetachLoadBalancerTargetGroupsResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDetachLoadBalancerTargetGroupsError(context, call, payload)

        val builder = DetachLoadBalancerTargetGroupsResponse.Builder()
        // The success body carries no fields, so it is not read.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDetachLoadBalancerTargetGroupsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload bytes and the call is copied with it, so the
    // fault deserializer and the metadata step below both work from the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload is turned into an exception here, so it falls into the same catch as a
        // body that fails to parse.
        if (payload == null) error("unable to parse error from empty response")
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // A parse failure surfaces as a generic AutoScalingException that keeps the original
        // cause, with metadata taken from the response alone because no error details exist.
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", cause = ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, errorDetails = null) }
    }

    // Only the code ResourceContention maps to a dedicated exception. Any other code, including an
    // unrecognised one, yields a plain AutoScalingException carrying the parsed message.
    val err = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> AutoScalingException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
