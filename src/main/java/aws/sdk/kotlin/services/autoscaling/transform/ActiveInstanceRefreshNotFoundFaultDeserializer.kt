/*
 * Builds an ActiveInstanceRefreshNotFoundFault from an HTTP response. The suspending deserialize
 * reads the whole body, passes it to deserializeActiveInstanceRefreshNotFoundFaultError, then runs
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ActiveInstanceRefreshNotFoundFault
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ActiveInstanceRefreshNotFoundFaultDeserializer : HttpDeserialize<ActiveInstanceRefreshNotFoundFault> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ActiveInstanceRefreshNotFoundFault {
        val builder = ActiveInstanceRefreshNotFoundFault.Builder()
        // readAll suspends until the body is read. A null result skips parsing, so the message is
        // never set.
        call.response.body.readAll()?.also { deserializeActiveInstanceRefreshNotFoundFaultError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Only the message is filled, and only when deserializeErrorMessage returns non-null; no other
 * fault field is touched here.
 */
internal fun deserializeActiveInstanceRefreshNotFoundFaultError(builder: ActiveInstanceRefreshNotFoundFault.Builder, payload: ByteArray) {
    deserializeErrorMessage(payload)?.let { builder.message = it }
}
