/*
 * Builds the HTTP request for DescribeTerminationPolicyTypes. It is a POST to the root path with a
 * fixed form body, and the request input is never read.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DescribeTerminationPolicyTypesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeTerminationPolicyTypesOperationSerializer : HttpSerializer.NonStreaming<DescribeTerminationPolicyTypesRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeTerminationPolicyTypesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = HttpBody.fromBytes("Action=DescribeTerminationPolicyTypes&Version=2011-01-01".encodeToByteArray())
        // setMissing keeps any Content-Type already on the builder and adds the form-encoding type
        // only when none is present.
        builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}
