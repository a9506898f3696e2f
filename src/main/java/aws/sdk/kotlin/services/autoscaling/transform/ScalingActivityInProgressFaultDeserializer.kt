package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ScalingActivityInProgressFault
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ScalingActivityInProgressFaultDeserializer : HttpDeserialize<ScalingActivityInProgressFault> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ScalingActivityInProgressFault {
        val response = call.response
        val builder = ScalingActivityInProgressFault.Builder()
        // readAll() may return null; then nothing is parsed and the fault is still built from the
        // empty builder, so a missing body does not throw here.
        response.body.readAll()?.also { deserializeScalingActivityInProgressFaultError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
