/*
 * Turns an error response payload into a LimitExceededFault by filling a new builder through
 * deserializeLimitExceededFaultError and then building it.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.LimitExceededFault
import aws.sdk.kotlin.services.autoscaling.transform.deserializeLimitExceededFaultError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class LimitExceededFaultDeserializer : HttpDeserializer.NonStreaming<LimitExceededFault> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): LimitExceededFault {
        val builder = LimitExceededFault.Builder()
        if (payload != null) {
            deserializeLimitExceededFaultError(builder, payload)
        }
        // correctErrors runs on both paths, including the null-payload one, right before build.
        builder.correctErrors()
        return builder.build()
    }
}
