/*
 * Writes the acceleratorTypes list of the InstanceRequirements held at construction into a
 * ListSerializer, one string per element, in list order.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AcceleratorType
import aws.sdk.kotlin.services.autoscaling.model.InstanceRequirements
import aws.smithy.kotlin.runtime.serde.ListSerializer

internal class AcceleratorTypesSerializer(private val input: InstanceRequirements) : (ListSerializer) -> Unit {
    override operator fun invoke(serializer: ListSerializer) {
        // The list must be set before invoke: null throws NullPointerException, while an empty
        // list writes nothing.
        for (value: AcceleratorType in input.acceleratorTypes!!) {
            serializer.serializeString(value.value)
        }
    }
}
