package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancersResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DetachLoadBalancersOperationDeserializer : HttpDeserializer.NonStreaming<DetachLoadBalancersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DetachLoadBalancersResponse {
        val response = call.response
        // An error status throws inside the helper, so the lines below run only on success.
        if (!response.status.isSuccess()) throwDetachLoadBalancersError(context, call, payload)

        val builder = DetachLoadBalancersResponse.Builder()
        // The response has no payload fields, so the body is not read.
        builder.correctErrors()
        return builder.build()
    }
}
