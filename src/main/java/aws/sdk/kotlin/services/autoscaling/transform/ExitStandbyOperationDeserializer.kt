package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ExitStandbyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ExitStandbyOperationDeserializer : HttpDeserialize<ExitStandbyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ExitStandbyResponse {
        val response = call.response
        // throwExitStandbyError returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) {
            throwExitStandbyError(context, call)
        }
        val builder = ExitStandbyResponse.Builder()
        // A null body skips parsing entirely, and the response is built from an untouched builder.
        response.body.readAll()?.let { deserializeExitStandbyOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
