package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BatchPutScheduledUpdateGroupActionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class BatchPutScheduledUpdateGroupActionOperationSerializer : HttpSerialize<BatchPutScheduledUpdateGroupActionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: BatchPutScheduledUpdateGroupActionRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            // The path is always "/"; the request fields travel in the form-encoded body.
            method = HttpMethod.POST
            url {
                path = "/"
            }
            body = ByteArrayContent(serializeBatchPutScheduledUpdateGroupActionOperationBody(context, input))
            if (body !is HttpBody.Empty) {
                // setMissing leaves any Content-Type already on the builder untouched.
                headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
            }
        }
    }
}
