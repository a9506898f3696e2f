package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PutNotificationConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutNotificationConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutNotificationConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutNotificationConfigurationResponse {
        val response = call.response
        // throwPutNotificationConfigurationError returns Nothing, so the builder below is only
        // reached for success statuses. This response carries no fields, so the body is not read.
        if (!response.status.isSuccess()) {
            throwPutNotificationConfigurationError(context, call, payload)
        }

        val builder = PutNotificationConfigurationResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}
