/*
 * Holds a load balancer name and its state as two optional strings, set on a Builder in the invoke
 * lambda and copied into vals by the private constructor.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class LoadBalancerState private constructor(builder: Builder) {
    public val loadBalancerName: String? = builder.loadBalancerName
    /**
     * A raw String, not a sealed type, so any value passes through.
     */
    public val state: String? = builder.state

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): LoadBalancerState = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var loadBalancerName: String? = null
        public var state: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LoadBalancerState = LoadBalancerState(this)

        internal fun correctErrors(): Builder = this
    }
}
