/*
 * Converts an error response payload into a ResourceInUseFault using
 * deserializeResourceInUseFaultError on a fresh builder, followed by correctErrors and build.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.ResourceInUseFault
import aws.sdk.kotlin.services.autoscaling.transform.deserializeResourceInUseFaultError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResourceInUseFaultDeserializer : HttpDeserializer.NonStreaming<ResourceInUseFault> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceInUseFault {
        val builder = ResourceInUseFault.Builder()
        // A null payload bypasses parsing, but correctErrors and build still run.
        if (payload != null) {
            deserializeResourceInUseFaultError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
