package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ExitStandbyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ExitStandbyOperationSerializer : HttpSerialize<ExitStandbyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ExitStandbyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            // Every request is a POST to the root path; the form-encoded body carries the input.
            path = "/"
        }

        builder.body = ByteArrayContent(serializeExitStandbyOperationBody(context, input))

        // set Content-Type header if we have one
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present on the builder rather than
            // overwriting it.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
