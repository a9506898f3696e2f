package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PutWarmPoolResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutWarmPoolOperationDeserializer : HttpDeserializer.NonStreaming<PutWarmPoolResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutWarmPoolResponse {
        val response = call.response
        // A failed status always throws, so the empty response below is built only for success.
        if (!response.status.isSuccess()) throwPutWarmPoolError(context, call, payload)
        val builder = PutWarmPoolResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
