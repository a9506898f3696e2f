package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeLaunchConfigurationsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DescribeLaunchConfigurationsOperationSerializer : HttpSerialize<DescribeLaunchConfigurationsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeLaunchConfigurationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // All request parameters go in the form-encoded POST body at the root path.
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        val payload = serializeDescribeLaunchConfigurationsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the request instead of overwriting it.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
