package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancerTargetGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DetachLoadBalancerTargetGroupsOperationDeserializer : HttpDeserialize<DetachLoadBalancerTargetGroupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DetachLoadBalancerTargetGroupsResponse {
        val response = call.response
        // The error helper returns Nothing, so a non-2xx status never reaches the builder below.
        if (!response.status.isSuccess()) throwDetachLoadBalancerTargetGroupsError(context, call)
        // A success body is never read; the response carries no parsed fields.
        return DetachLoadBalancerTargetGroupsResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
