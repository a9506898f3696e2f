/*
 * Turns an HTTP error response into an AlreadyExistsFault. The body bytes, when present, are
 * handed to deserializeAlreadyExistsFaultError to fill the builder.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.AlreadyExistsFault
import aws.sdk.kotlin.services.autoscaling.transform.deserializeAlreadyExistsFaultError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AlreadyExistsFaultDeserializer : HttpDeserializer.NonStreaming<AlreadyExistsFault> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AlreadyExistsFault {
        val builder = AlreadyExistsFault.Builder()
        // With a null payload no parsing runs, and the fault is built from an untouched builder.
        if (payload != null) {
            deserializeAlreadyExistsFaultError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
