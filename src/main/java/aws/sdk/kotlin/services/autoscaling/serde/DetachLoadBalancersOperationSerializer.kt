package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancersRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DetachLoadBalancersOperationSerializer : HttpSerializer.NonStreaming<DetachLoadBalancersRequest> {
    override fun serialize(context: ExecutionContext, input: DetachLoadBalancersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is always root; the operation is named by the Action field in the body.
        builder.url {
            path = "/"
        }
        val body = serializeDetachLoadBalancersOperationBody(context, input)
        builder.body = HttpBody.fromBytes(body)
        // The form Content-Type is added only when bytes are sent, and an existing header is never
        // overwritten.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
