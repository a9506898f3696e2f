package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ServiceLinkedRoleFailure
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ServiceLinkedRoleFailureDeserializer : HttpDeserialize<ServiceLinkedRoleFailure> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ServiceLinkedRoleFailure {
        val response = call.response
        val builder = ServiceLinkedRoleFailure.Builder()
        // A missing body skips parsing; the error is still built, so fields without a parsed value
        // stay unset.
        response.body.readAll()?.let { payload ->
            deserializeServiceLinkedRoleFailureError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
