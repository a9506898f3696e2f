/*
 * Turns an error response body into a ResourceContentionFault. The HttpDeserialize implementation
 * reads the whole body and passes the bytes to a helper that extracts only the error message. The
 * builder is then finalized and built, whether or not a message was found.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResourceContentionFaultDeserializer : HttpDeserialize<ResourceContentionFault> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ResourceContentionFault {
        val builder = ResourceContentionFault.Builder()
        // When readAll yields null, the helper is skipped and the fault is built without a
        // message.
        call.response.body.readAll()?.also { deserializeResourceContentionFaultError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeResourceContentionFaultError(builder: ResourceContentionFault.Builder, payload: ByteArray) {
    // The message is set only when deserializeErrorMessage returns a non-null value. Otherwise the
    // builder's message is left untouched.
    deserializeErrorMessage(payload)?.let { builder.message = it }
}
