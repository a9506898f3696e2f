/*
 * A request model with a group name and a list of strings, both nullable, set through a Builder in
 * invoke and frozen by build.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AttachLoadBalancersRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * Holds the same list instance the builder held; build makes no copy.
     */
    public val loadBalancerNames: List<String>? = builder.loadBalancerNames

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): AttachLoadBalancersRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var loadBalancerNames: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AttachLoadBalancersRequest = AttachLoadBalancersRequest(this)

        /**
         * A no-op that returns this.
         */
        internal fun correctErrors(): Builder = this
    }
}
