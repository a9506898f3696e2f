/*
 * Builds the request for DescribeScalingProcessTypes: a POST to the root path with a fixed
 * form-encoded body that names only the action and the API version. The input is never read, so
 * every call sends the same request.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeScalingProcessTypesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DescribeScalingProcessTypesOperationSerializer : HttpSerialize<DescribeScalingProcessTypesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeScalingProcessTypesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent("Action=DescribeScalingProcessTypes&Version=2011-01-01".encodeToByteArray())
        // setMissing keeps a Content-Type header that is already set and adds the form type only
        // when none is present.
        builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}
