package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeWarmPoolRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeWarmPoolOperationSerializer : HttpSerialize<DescribeWarmPoolRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeWarmPoolRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // Query-protocol operations send every parameter in the form-encoded body, so the path
        // stays at the root.
        val payload = serializeDescribeWarmPoolOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // The content type is set only when a body exists, and setMissing leaves any value already
        // set by earlier steps.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
