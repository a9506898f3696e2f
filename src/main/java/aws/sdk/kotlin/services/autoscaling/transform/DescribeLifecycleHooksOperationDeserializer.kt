package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeLifecycleHooksResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeLifecycleHooksOperationDeserializer : HttpDeserialize<DescribeLifecycleHooksResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeLifecycleHooksResponse {
        if (!call.response.status.isSuccess()) {
            throwDescribeLifecycleHooksError(context, call)
        }
        val builder = DescribeLifecycleHooksResponse.Builder()
        call.response.body.readAll()?.let { deserializeDescribeLifecycleHooksOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
