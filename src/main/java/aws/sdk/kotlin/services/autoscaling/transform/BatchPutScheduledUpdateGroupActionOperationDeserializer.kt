package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BatchPutScheduledUpdateGroupActionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class BatchPutScheduledUpdateGroupActionOperationDeserializer : HttpDeserialize<BatchPutScheduledUpdateGroupActionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): BatchPutScheduledUpdateGroupActionResponse {
        val builder = BatchPutScheduledUpdateGroupActionResponse.Builder()

        // The error helper returns Nothing, so execution continues past this block only for
        // success statuses.
        if (!call.response.status.isSuccess()) {
            throwBatchPutScheduledUpdateGroupActionError(context, call)
        }
        val payload = call.response.body.readAll()
        // A null body leaves the builder unset, so the response is still built, just without
        // parsed fields.
        if (payload != null) {
            deserializeBatchPutScheduledUpdateGroupActionOperationBody(builder, payload)
        }
        // Runs after body parsing, so it sees the fields read from the payload.
        builder.correctErrors()
        return builder.build()
    }
}
