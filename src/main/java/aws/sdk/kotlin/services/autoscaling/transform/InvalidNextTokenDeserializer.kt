/*
 * Builds the InvalidNextToken exception from an HTTP error response, taking its message from the
 * body.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.InvalidNextToken
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvalidNextTokenDeserializer : HttpDeserialize<InvalidNextToken> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): InvalidNextToken {
        val builder = InvalidNextToken.Builder()
        // readAll returns a nullable result. When it is null, no parsing happens and the exception
        // is built without a message. correctErrors runs before build in either case.
        call.response.body.readAll()?.also { deserializeInvalidNextTokenError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeInvalidNextTokenError(builder: InvalidNextToken.Builder, payload: ByteArray) {
    deserializeErrorMessage(payload)?.let { builder.message = it }
}
