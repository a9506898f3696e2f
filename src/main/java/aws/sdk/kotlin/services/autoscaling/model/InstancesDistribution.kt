/*
 * Immutable set of six optional on-demand and spot settings, read from a Builder once at
 * construction. The strategies and spotMaxPrice are Strings, the capacity values are Ints, and all
 * are unset by default.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InstancesDistribution private constructor(builder: Builder) {
    public val onDemandAllocationStrategy: String? = builder.onDemandAllocationStrategy
    /**
     * onDemandBaseCapacity, onDemandPercentageAboveBaseCapacity and spotInstancePools take any Int
     * because no range check is applied here.
     */
    public val onDemandBaseCapacity: Int? = builder.onDemandBaseCapacity
    public val onDemandPercentageAboveBaseCapacity: Int? = builder.onDemandPercentageAboveBaseCapacity
    public val spotAllocationStrategy: String? = builder.spotAllocationStrategy
    public val spotInstancePools: Int? = builder.spotInstancePools
    /**
     * spotMaxPrice is held as a String, not a number, so its text is stored exactly as given; for
     * example, "0.05" stays "0.05".
     */
    public val spotMaxPrice: String? = builder.spotMaxPrice

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InstancesDistribution = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var onDemandAllocationStrategy: String? = null
        public var onDemandBaseCapacity: Int? = null
        public var onDemandPercentageAboveBaseCapacity: Int? = null
        public var spotAllocationStrategy: String? = null
        public var spotInstancePools: Int? = null
        public var spotMaxPrice: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InstancesDistribution = InstancesDistribution(this)

        internal fun correctErrors(): Builder = this
    }
}
