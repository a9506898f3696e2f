/*
 * Holds an optional list of target group state records and an optional token. invoke makes a
 * Builder, runs the block and calls build. The private constructor reads each builder field once
 * into a val, so these properties cannot be reassigned afterwards.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeLoadBalancerTargetGroupsResponse private constructor(builder: Builder) {
    public val loadBalancerTargetGroups: List<LoadBalancerTargetGroupState>? = builder.loadBalancerTargetGroups
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeLoadBalancerTargetGroupsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var loadBalancerTargetGroups: List<LoadBalancerTargetGroupState>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeLoadBalancerTargetGroupsResponse = DescribeLoadBalancerTargetGroupsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
