package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeLifecycleHooksRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeLifecycleHooksOperationSerializer : HttpSerialize<DescribeLifecycleHooksRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeLifecycleHooksRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every call posts to the root path; the Action field in the form body selects the
        // operation.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val requestBody = serializeDescribeLifecycleHooksOperationBody(context, input)
        builder.body = ByteArrayContent(requestBody)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set and only adds the form type when none
            // is present.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}
