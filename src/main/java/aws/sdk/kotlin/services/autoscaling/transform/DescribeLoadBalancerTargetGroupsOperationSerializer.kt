package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeLoadBalancerTargetGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializes DescribeLoadBalancerTargetGroupsRequest to a smithy-kotlin HTTP request
 */
internal class DescribeLoadBalancerTargetGroupsOperationSerializer : HttpSerialize<DescribeLoadBalancerTargetGroupsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeLoadBalancerTargetGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The request always goes as a POST to the root path, with every parameter carried in the
        // form-encoded body.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeDescribeLoadBalancerTargetGroupsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already set unchanged.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
