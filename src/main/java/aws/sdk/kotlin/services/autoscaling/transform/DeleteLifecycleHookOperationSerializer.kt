package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DeleteLifecycleHookRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteLifecycleHookOperationSerializer : HttpSerialize<DeleteLifecycleHookRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteLifecycleHookRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The operation is chosen by the Action parameter in the form body, not by the URL, so
        // every call posts to the root path.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeDeleteLifecycleHookOperationBody(context, input))

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and only adds the
            // form-encoded type when none is set.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}
