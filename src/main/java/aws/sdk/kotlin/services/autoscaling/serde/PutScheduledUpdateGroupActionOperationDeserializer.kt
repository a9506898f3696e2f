package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PutScheduledUpdateGroupActionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutScheduledUpdateGroupActionOperationDeserializer : HttpDeserializer.NonStreaming<PutScheduledUpdateGroupActionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutScheduledUpdateGroupActionResponse {
        val response = call.response
        // Any non-2xx status ends here, because the error function returns Nothing and always
        // throws. Only successful calls reach the builder below, which reads no fields from the
        // body.
        if (!response.status.isSuccess()) throwPutScheduledUpdateGroupActionError(context, call, payload)
        val builder = PutScheduledUpdateGroupActionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
