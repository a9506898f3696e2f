package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DeleteNotificationConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteNotificationConfigurationOperationDeserializer : HttpDeserialize<DeleteNotificationConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteNotificationConfigurationResponse {
        // A non-success status never returns, because the error function always throws.
        if (!call.response.status.isSuccess()) throwDeleteNotificationConfigurationError(context, call)
        // The body is never read on success, and the response has no members set from it.
        val builder = DeleteNotificationConfigurationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
