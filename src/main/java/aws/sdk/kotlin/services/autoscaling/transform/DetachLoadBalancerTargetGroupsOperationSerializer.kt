package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancerTargetGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DetachLoadBalancerTargetGroupsOperationSerializer : HttpSerialize<DetachLoadBalancerTargetGroupsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DetachLoadBalancerTargetGroupsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        // Every call is a POST to "/"; the operation is chosen by the Action literal in the form
        // body.
        method = HttpMethod.POST
        url {
            path = "/"
        }
        val payload = serializeDetachLoadBalancerTargetGroupsOperationBody(context, input)
        body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type the caller already set.
        if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
