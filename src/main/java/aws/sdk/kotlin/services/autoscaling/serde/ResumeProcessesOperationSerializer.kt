package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.ResumeProcessesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResumeProcessesOperationSerializer : HttpSerializer.NonStreaming<ResumeProcessesRequest> {
    override fun serialize(context: ExecutionContext, input: ResumeProcessesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Query-style actions all post to the root path; the action is named in the form body.
        builder.url.path = "/"
        builder.body = serializeResumeProcessesOperationBody(context, input)
            .let { HttpBody.fromBytes(it) }
        // add Content-Type only when the request carries a body
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
