package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeScalingActivitiesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeScalingActivitiesOperationSerializer : HttpSerialize<DescribeScalingActivitiesRequest> {
    /**
     * Builds a POST to "/" whose body is the serialized request. No path or query parameters are
     * added.
     */
    override suspend fun serialize(context: ExecutionContext, input: DescribeScalingActivitiesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        val payload = serializeDescribeScalingActivitiesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is set only when the body is non-empty. setMissing leaves a header that is
        // already present unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
