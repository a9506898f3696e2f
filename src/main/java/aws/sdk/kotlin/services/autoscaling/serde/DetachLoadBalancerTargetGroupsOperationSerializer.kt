package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancerTargetGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DetachLoadBalancerTargetGroupsOperationSerializer : HttpSerializer.NonStreaming<DetachLoadBalancerTargetGroupsRequest> {
    override fun serialize(context: ExecutionContext, input: DetachLoadBalancerTargetGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every operation posts to the root path; the Action literal in the form body picks the
        // operation.
        builder.url {
            path = "/"
        }
        val body = serializeDetachLoadBalancerTargetGroupsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(body)
        // Content-Type is set only for a non-empty body, and setMissing keeps any value already
        // present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
