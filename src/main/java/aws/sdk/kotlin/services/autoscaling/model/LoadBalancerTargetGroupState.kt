/*
 * Holds a target group ARN and its state as two optional strings, collected by a Builder inside
 * the invoke lambda and read once by the private constructor.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class LoadBalancerTargetGroupState private constructor(builder: Builder) {
    public val loadBalancerTargetGroupArn: String? = builder.loadBalancerTargetGroupArn
    /**
     * Free-form String with no mapping to known values; null if unset.
     */
    public val state: String? = builder.state

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): LoadBalancerTargetGroupState = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var loadBalancerTargetGroupArn: String? = null
        public var state: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LoadBalancerTargetGroupState = LoadBalancerTargetGroupState(this)

        internal fun correctErrors(): Builder = this
    }
}
