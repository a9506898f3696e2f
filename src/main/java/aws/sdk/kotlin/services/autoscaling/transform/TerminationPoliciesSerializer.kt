/*
 * Writes the request's termination policy strings into a list serializer, one entry each and in
 * their original order; when the request holds no list, nothing is written.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.UpdateAutoScalingGroupRequest
import aws.smithy.kotlin.runtime.serde.ListSerializer

internal class TerminationPoliciesSerializer(public val input: UpdateAutoScalingGroupRequest) : (ListSerializer) ->
        Unit {
    public override fun invoke(serializer: ListSerializer) {
        for (el0 in input.terminationPolicies.orEmpty()) {
            serializer.serializeString(el0)
        }
    }
}
