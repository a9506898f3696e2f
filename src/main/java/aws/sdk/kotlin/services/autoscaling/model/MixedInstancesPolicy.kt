/*
 * Groups an InstancesDistribution and a LaunchTemplate into one object. The caller sets either or
 * both on a Builder in the invoke lambda, and the private constructor copies the references.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MixedInstancesPolicy private constructor(builder: Builder) {
    public val instancesDistribution: InstancesDistribution? = builder.instancesDistribution
    public val launchTemplate: LaunchTemplate? = builder.launchTemplate

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): MixedInstancesPolicy = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var instancesDistribution: InstancesDistribution? = null
        /**
         * Stored as the same instance the caller assigned, along with any nested objects it holds.
         */
        public var launchTemplate: LaunchTemplate? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MixedInstancesPolicy = MixedInstancesPolicy(this)

        internal fun correctErrors(): Builder = this
    }
}
