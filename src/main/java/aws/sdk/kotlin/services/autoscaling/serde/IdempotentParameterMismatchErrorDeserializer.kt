package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.IdempotentParameterMismatchError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class IdempotentParameterMismatchErrorDeserializer : HttpDeserializer.NonStreaming<IdempotentParameterMismatchError> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): IdempotentParameterMismatchError {
        val builder = IdempotentParameterMismatchError.Builder()
        // With no payload nothing is parsed, so the builder keeps no message.
        if (payload != null) {
            deserializeIdempotentParameterMismatchErrorError(builder, payload)
        }
        // Runs after parsing so it sees the parsed fields before build.
        builder.correctErrors()
        return builder.build()
    }
}
