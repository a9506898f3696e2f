package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.SetInstanceProtectionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SetInstanceProtectionOperationDeserializer : HttpDeserializer.NonStreaming<SetInstanceProtectionResponse> {
    /**
     * Non-success statuses are routed to the thrower, which never returns.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SetInstanceProtectionResponse {
        if (!call.response.status.isSuccess()) {
            throwSetInstanceProtectionError(context, call, payload)
        }
        val builder = SetInstanceProtectionResponse.Builder()
        // No members are modeled, so the body is not read.
        builder.correctErrors()
        return builder.build()
    }
}
