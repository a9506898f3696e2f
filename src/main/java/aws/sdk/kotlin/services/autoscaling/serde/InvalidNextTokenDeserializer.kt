/*
 * Builds an InvalidNextToken error from a response payload. It fills a fresh builder through
 * deserializeInvalidNextTokenError, then calls correctErrors and build.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.InvalidNextToken
import aws.sdk.kotlin.services.autoscaling.transform.deserializeInvalidNextTokenError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvalidNextTokenDeserializer : HttpDeserializer.NonStreaming<InvalidNextToken> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidNextToken {
        val builder = InvalidNextToken.Builder()
        // A null payload skips parsing, so the error is built from an empty builder.
        if (payload != null) {
            deserializeInvalidNextTokenError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
