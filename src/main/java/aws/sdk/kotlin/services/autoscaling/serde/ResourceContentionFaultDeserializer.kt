/*
 * Builds a ResourceContentionFault from an error response payload by filling a new builder through
 * deserializeResourceContentionFaultError. It then calls correctErrors and build.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.sdk.kotlin.services.autoscaling.transform.deserializeResourceContentionFaultError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResourceContentionFaultDeserializer : HttpDeserializer.NonStreaming<ResourceContentionFault> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceContentionFault {
        val builder = ResourceContentionFault.Builder()
        // With a null payload nothing is parsed, and the fault comes from the empty builder after
        // correctErrors.
        if (payload != null) {
            deserializeResourceContentionFaultError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
