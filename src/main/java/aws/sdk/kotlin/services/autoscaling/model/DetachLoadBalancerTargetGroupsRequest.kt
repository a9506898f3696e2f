/*
 * Immutable input holding a group name and a targetGroupArNs list. Both values are read from the
 * Builder once at construction and stay null when the block leaves them unset.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DetachLoadBalancerTargetGroupsRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * An empty list stays empty; it is not turned into null.
     */
    public val targetGroupArNs: List<String>? = builder.targetGroupArNs

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DetachLoadBalancerTargetGroupsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var targetGroupArNs: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DetachLoadBalancerTargetGroupsRequest = DetachLoadBalancerTargetGroupsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
