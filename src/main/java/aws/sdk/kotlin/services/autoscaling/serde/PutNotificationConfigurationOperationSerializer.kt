package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PutNotificationConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutNotificationConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutNotificationConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutNotificationConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every action posts to the root path. The operation is identified by the Action field in
        // the form body, not by the URL.
        builder.url.path = "/"

        val payload = serializePutNotificationConfigurationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is only set when a body is present. setMissing keeps any value a caller has
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}
