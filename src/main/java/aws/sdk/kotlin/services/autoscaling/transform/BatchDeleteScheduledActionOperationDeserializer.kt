package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BatchDeleteScheduledActionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class BatchDeleteScheduledActionOperationDeserializer : HttpDeserialize<BatchDeleteScheduledActionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): BatchDeleteScheduledActionResponse {
        // A non-success status goes to the error handler before the body is read as a normal
        // response.
        if (!call.response.status.isSuccess()) throwBatchDeleteScheduledActionError(context, call)

        val builder = BatchDeleteScheduledActionResponse.Builder()
        // When readAll yields null, body parsing is skipped and the builder is built as it is.
        call.response.body.readAll()?.let { payload ->
            deserializeBatchDeleteScheduledActionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
