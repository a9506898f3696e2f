/*
 * Turns an HTTP error response into an AlreadyExistsFault. The body is read whole and passed to
 * deserializeErrorMessage, and any message found is copied onto the fault's builder before it is
 * built.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AlreadyExistsFault
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AlreadyExistsFaultDeserializer : HttpDeserialize<AlreadyExistsFault> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): AlreadyExistsFault {
        val builder = AlreadyExistsFault.Builder()
        // A null body skips parsing, so the fault is still built, just without a message.
        call.response.body.readAll()?.also { deserializeAlreadyExistsFaultError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeAlreadyExistsFaultError(builder: AlreadyExistsFault.Builder, payload: ByteArray) {
    deserializeErrorMessage(payload)?.let { builder.message = it }
}
