package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancerTargetGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DetachLoadBalancerTargetGroupsOperationDeserializer : HttpDeserializer.NonStreaming<DetachLoadBalancerTargetGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DetachLoadBalancerTargetGroupsResponse {
        val response = call.response
        // A non-2xx status never returns from here: the error helper has return type Nothing, so
        // the empty response below is built only on success.
        if (!response.status.isSuccess()) throwDetachLoadBalancerTargetGroupsError(context, call, payload)

        val builder = DetachLoadBalancerTargetGroupsResponse.Builder()
        // The success body carries no fields, so it is not read.
        builder.correctErrors()
        return builder.build()
    }
}
