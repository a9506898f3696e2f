package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.SetInstanceHealthRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SetInstanceHealthOperationSerializer : HttpSerializer.NonStreaming<SetInstanceHealthRequest> {
    override fun serialize(context: ExecutionContext, input: SetInstanceHealthRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // awsQuery posts every operation to the root path; the Action literal in the body
            // selects the operation.
            path = "/"
        }
        val payload = serializeSetInstanceHealthOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The Content-Type is only added when there is a body, and setMissing keeps any value set
        // earlier.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
