package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AttachTrafficSourcesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class AttachTrafficSourcesOperationSerializer : HttpSerialize<AttachTrafficSourcesRequest> {

    override suspend fun serialize(context: ExecutionContext, input: AttachTrafficSourcesRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.POST
            // Every request is a POST to the root path "/".
            url { path = "/" }

            val payload = serializeAttachTrafficSourcesOperationBody(context, input)
            body = ByteArrayContent(payload)
            if (body !is HttpBody.Empty) {
                // setMissing leaves any Content-Type already on the request unchanged and only
                // adds the form-urlencoded type.
                headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
            }
        }
}
