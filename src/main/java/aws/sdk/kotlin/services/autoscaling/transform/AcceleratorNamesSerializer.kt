/*
 * Writes the acceleratorNames list of the InstanceRequirements held at construction into a
 * ListSerializer, one string per element, in list order.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AcceleratorName
import aws.sdk.kotlin.services.autoscaling.model.InstanceRequirements
import aws.smithy.kotlin.runtime.serde.ListSerializer

internal class AcceleratorNamesSerializer(private val input: InstanceRequirements) : (ListSerializer) -> Unit {
    override operator fun invoke(serializer: ListSerializer) {
        // The list must be set before invoke: null throws NullPointerException, while an empty
        // list writes nothing.
        for (value: AcceleratorName in input.acceleratorNames!!) {
            serializer.serializeString(value.value)
        }
    }
}
