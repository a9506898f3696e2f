package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.StartInstanceRefreshRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Adapter class wrapping document serialization to create the HTTP request
 */
public class StartInstanceRefreshOperationSerializer : HttpSerialize<StartInstanceRefreshRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartInstanceRefreshRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every request is sent with POST to the root path.
            path = "/"
        }
        val contents = serializeStartInstanceRefreshOperationBody(context, input)
        builder.body = ByteArrayContent(contents)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set. This value names the form encoding
            // expected by the 'awsQuery' protocol.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
