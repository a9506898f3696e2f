/*
 * Turns an error response into an IrreversibleInstanceRefreshFault. The deserializer reads the
 * full body and hands it to a helper that copies the parsed error message onto the builder.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.IrreversibleInstanceRefreshFault
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class IrreversibleInstanceRefreshFaultDeserializer : HttpDeserialize<IrreversibleInstanceRefreshFault> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): IrreversibleInstanceRefreshFault {
        val builder = IrreversibleInstanceRefreshFault.Builder()
        call.response.body.readAll()?.also { deserializeIrreversibleInstanceRefreshFaultError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeIrreversibleInstanceRefreshFaultError(builder: IrreversibleInstanceRefreshFault.Builder, payload: ByteArray) {
    // When deserializeErrorMessage yields null, message is left untouched rather than assigned. An
    // unparseable payload therefore still produces a fault, only without text.
    deserializeErrorMessage(payload)?.let { builder.message = it }
}
