package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.PutLifecycleHookResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutLifecycleHookOperationDeserializer : HttpDeserialize<PutLifecycleHookResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): PutLifecycleHookResponse {
        // Any non-success status goes to the error path, which returns Nothing and so always
        // throws.
        if (!call.response.status.isSuccess()) throwPutLifecycleHookError(context, call)

        // The success response has no fields to read from the body.
        val builder = PutLifecycleHookResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}
