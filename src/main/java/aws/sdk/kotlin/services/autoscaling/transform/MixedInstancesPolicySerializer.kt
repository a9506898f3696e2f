/*
 * Wraps serializeMixedInstancesPolicyDocument as a (Serializer, MixedInstancesPolicy) function
 * object, so it can be passed wherever such a callback is expected.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MixedInstancesPolicy
import aws.smithy.kotlin.runtime.serde.Serializer

internal class MixedInstancesPolicySerializer : (Serializer, MixedInstancesPolicy) -> Unit {
    public override fun invoke(serializer: Serializer, input: MixedInstancesPolicy) {
        serializeMixedInstancesPolicyDocument(serializer, input)
    }
}
