/*
 * Writes the allowedInstanceTypes strings of the InstanceRequirements held at construction into a
 * ListSerializer, unchanged and in list order.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.InstanceRequirements
import aws.smithy.kotlin.runtime.serde.ListSerializer

internal class AllowedInstanceTypesSerializer(private val input: InstanceRequirements) : (ListSerializer) -> Unit {
    override operator fun invoke(serializer: ListSerializer) {
        // The list must be set before invoke: null throws NullPointerException.
        for (value: String in input.allowedInstanceTypes!!) {
            serializer.serializeString(value)
        }
    }
}
