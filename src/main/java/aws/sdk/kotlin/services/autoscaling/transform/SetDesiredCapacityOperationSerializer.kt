/*
 * Builds the HTTP request for SetDesiredCapacity as a POST to path "/". The body is the byte array
 * produced by serializeSetDesiredCapacityOperationBody. A form-encoded Content-Type is added when
 * the body is not empty.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.SetDesiredCapacityRequest
import aws.sdk.kotlin.services.autoscaling.serde.serializeSetDesiredCapacityOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SetDesiredCapacityOperationSerializer : HttpSerialize<SetDesiredCapacityRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SetDesiredCapacityRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // Encoding the request fields is left entirely to the serde function, and its bytes are
        // used unchanged as the body.
        val payload = serializeSetDesiredCapacityOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder in place.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
