package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribePoliciesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer implementation for the DescribePolicies operation
 */
public class DescribePoliciesOperationSerializer : HttpSerialize<DescribePoliciesRequest> {
    /**
     * DescribePolicies is sent as a form-encoded POST to the root path, with all parameters
     * carried in the body.
     */
    override suspend fun serialize(context: ExecutionContext, input: DescribePoliciesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        serializeDescribePoliciesOperationBody(context, input).also {
            builder.body = ByteArrayContent(it)
            // Content-Type is set only for a non-empty body, and setMissing keeps any value
            // already present.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
            }
        }
        return builder
    }
}
