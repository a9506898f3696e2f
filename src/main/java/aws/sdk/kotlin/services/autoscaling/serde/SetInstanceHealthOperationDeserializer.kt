package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.SetInstanceHealthResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SetInstanceHealthOperationDeserializer : HttpDeserializer.NonStreaming<SetInstanceHealthResponse> {
    /**
     * A non-success status never returns; the error path always throws instead of building a
     * response.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SetInstanceHealthResponse {
        if (!call.response.status.isSuccess()) {
            throwSetInstanceHealthError(context, call, payload)
        }
        val builder = SetInstanceHealthResponse.Builder()
        // The response carries no members, so the body is not read.
        builder.correctErrors()
        return builder.build()
    }
}
