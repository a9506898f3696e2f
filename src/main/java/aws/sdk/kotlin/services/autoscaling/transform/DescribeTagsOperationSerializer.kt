/*
 * Builds the DescribeTags HTTP request as a POST to the root path.
 * serializeDescribeTagsOperationBody turns the request and context into the body bytes, and those
 * bytes become the whole request body.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeTagsRequest
import aws.sdk.kotlin.services.autoscaling.serde.serializeDescribeTagsOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serialize [DescribeTagsRequest] to an [HttpRequestBuilder]
 */
public class DescribeTagsOperationSerializer : HttpSerialize<DescribeTagsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeTagsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is "/" for every input; only the body changes between calls.
            path = "/"
        }
        val serializedBody = serializeDescribeTagsOperationBody(context, input)
        builder.body = ByteArrayContent(serializedBody)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set and adds the form-urlencoded type only
            // when the header is absent.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
