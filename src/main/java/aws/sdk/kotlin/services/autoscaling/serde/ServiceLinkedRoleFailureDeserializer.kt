/*
 * Builds a ServiceLinkedRoleFailure from an error response payload. It fills a new builder via
 * deserializeServiceLinkedRoleFailureError and finishes with correctErrors and build.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.ServiceLinkedRoleFailure
import aws.sdk.kotlin.services.autoscaling.transform.deserializeServiceLinkedRoleFailureError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ServiceLinkedRoleFailureDeserializer : HttpDeserializer.NonStreaming<ServiceLinkedRoleFailure> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceLinkedRoleFailure {
        val builder = ServiceLinkedRoleFailure.Builder()
        if (payload != null) {
            deserializeServiceLinkedRoleFailureError(builder, payload)
        }
        // Runs whether or not the payload was present, so every returned failure has passed
        // through correctErrors.
        builder.correctErrors()
        return builder.build()
    }
}
