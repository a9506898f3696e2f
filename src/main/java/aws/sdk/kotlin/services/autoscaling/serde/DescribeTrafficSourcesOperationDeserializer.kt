package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DescribeTrafficSourcesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Maps a DescribeTrafficSources HTTP call to its response and sends non-success statuses to the
 * error path.
 */
class DescribeTrafficSourcesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeTrafficSourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeTrafficSourcesResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDescribeTrafficSourcesError(context, call, payload)

        val builder = DescribeTrafficSourcesResponse.Builder()
        // An absent payload leaves every response field unset instead of failing.
        if (payload != null) {
            deserializeDescribeTrafficSourcesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
