package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeInstanceRefreshesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for AutoScaling DescribeInstanceRefreshes operation
 */
internal class DescribeInstanceRefreshesOperationDeserializer : HttpDeserialize<DescribeInstanceRefreshesResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeInstanceRefreshesResponse {
        // Non-success statuses go to the error path before any body parsing.
        if (!call.response.status.isSuccess()) {
            throwDescribeInstanceRefreshesError(context, call)
        }

        val builder = DescribeInstanceRefreshesResponse.Builder()
        val payload = call.response.body.readAll()

        // With no body, the builder keeps its defaults.
        if (payload != null) {
            deserializeDescribeInstanceRefreshesOperationBody(builder, payload)
        }

        // This runs whether or not a body was parsed, before build().
        builder.correctErrors()

        return builder.build()
    }
}
