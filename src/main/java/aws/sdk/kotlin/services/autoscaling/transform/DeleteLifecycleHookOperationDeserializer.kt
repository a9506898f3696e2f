package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DeleteLifecycleHookResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteLifecycleHookOperationDeserializer : HttpDeserialize<DeleteLifecycleHookResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteLifecycleHookResponse {
        // The error path always throws, so the code below runs only for success statuses.
        if (!call.response.status.isSuccess()) {
            throwDeleteLifecycleHookError(context, call)
        }

        // The response body is never read here.
        val builder = DeleteLifecycleHookResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
