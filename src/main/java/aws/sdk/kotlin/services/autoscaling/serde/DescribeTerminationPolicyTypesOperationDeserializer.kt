package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DescribeTerminationPolicyTypesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a DescribeTerminationPolicyTypes HTTP call into a response, throwing for any non-success
 * status.
 */
class DescribeTerminationPolicyTypesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeTerminationPolicyTypesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeTerminationPolicyTypesResponse {
        val response = call.response
        // throwDescribeTerminationPolicyTypesError returns Nothing, so the builder below is
        // reached only on success.
        if (!response.status.isSuccess()) throwDescribeTerminationPolicyTypesError(context, call, payload)

        val builder = DescribeTerminationPolicyTypesResponse.Builder()
        // A null payload yields a response with no fields set rather than an error.
        if (payload != null) {
            deserializeDescribeTerminationPolicyTypesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
