package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.SetInstanceProtectionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SetInstanceProtectionOperationSerializer : HttpSerializer.NonStreaming<SetInstanceProtectionRequest> {
    override fun serialize(context: ExecutionContext, input: SetInstanceProtectionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every awsQuery call targets "/"; the operation is identified by the Action literal
            // in the form body.
            path = "/"
        }
        val payload = serializeSetInstanceProtectionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only set for a non-empty body, and an existing header is never
        // overwritten.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
