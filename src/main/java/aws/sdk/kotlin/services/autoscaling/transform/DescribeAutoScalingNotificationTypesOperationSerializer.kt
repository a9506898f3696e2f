/*
 * Builds the HTTP request for DescribeAutoScalingNotificationTypes as a form-encoded POST to the
 * root path. The request object's contents are not read. The body is a fixed Action and Version
 * string, and the Content-Type header is added only when no earlier step has set one.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeAutoScalingNotificationTypesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer for AutoScaling DescribeAutoScalingNotificationTypes operation
 */
internal class DescribeAutoScalingNotificationTypesOperationSerializer : HttpSerialize<DescribeAutoScalingNotificationTypesRequest> {

    override suspend fun serialize(context: ExecutionContext, input: DescribeAutoScalingNotificationTypesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // The input is not consulted, so every call sends the same bytes.
        builder.body = ByteArrayContent("Action=DescribeAutoScalingNotificationTypes&Version=2011-01-01".encodeToByteArray())
        builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}
