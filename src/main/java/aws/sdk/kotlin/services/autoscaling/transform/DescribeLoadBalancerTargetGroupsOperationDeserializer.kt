package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeLoadBalancerTargetGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializes a DescribeLoadBalancerTargetGroups response from the Auto Scaling service.
 */
internal class DescribeLoadBalancerTargetGroupsOperationDeserializer : HttpDeserialize<DescribeLoadBalancerTargetGroupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeLoadBalancerTargetGroupsResponse {
        val response = call.response
        // The error path returns Nothing, so a non-success status never reaches body parsing
        // below.
        if (!response.status.isSuccess()) throwDescribeLoadBalancerTargetGroupsError(context, call)
        val builder = DescribeLoadBalancerTargetGroupsResponse.Builder()
        val payload = response.body.readAll()
        // With no body the builder keeps its defaults and still gets built.
        if (payload != null) {
            deserializeDescribeLoadBalancerTargetGroupsOperationBody(builder, payload)
        }
        // This runs whether or not a body was parsed.
        builder.correctErrors()
        return builder.build()
    }
}
