package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PutScheduledUpdateGroupActionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer for the PutScheduledUpdateGroupAction operation
 */
class PutScheduledUpdateGroupActionOperationSerializer : HttpSerializer.NonStreaming<PutScheduledUpdateGroupActionRequest> {
    override fun serialize(context: ExecutionContext, input: PutScheduledUpdateGroupActionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Query-protocol calls always post to the root path. The action and version travel in
            // the form body instead.
            path = "/"
        }
        val bodyBytes = serializePutScheduledUpdateGroupActionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(bodyBytes)
        // Content-Type is set only when there is a body, and setMissing keeps any value a caller
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
