package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ResumeProcessesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResumeProcessesOperationSerializer : HttpSerialize<ResumeProcessesRequest> {

    override suspend fun serialize(context: ExecutionContext, input: ResumeProcessesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every call posts to "/". The operation is named by the Action field in the form
            // body, not by the path.
            path = "/"
        }
        builder.body = ByteArrayContent(serializeResumeProcessesOperationBody(context, input))
        // setMissing leaves any Content-Type set earlier in place and only fills it when absent.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}
