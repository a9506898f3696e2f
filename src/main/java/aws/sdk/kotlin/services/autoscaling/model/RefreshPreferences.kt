/*
 * Collects the options for an instance refresh: rollback and skip flags, bake and warmup times,
 * checkpoint delay and percentages, the healthy-percentage bounds, and how protected and standby
 * instances are treated. Values come from the Builder inside invoke, and build copies each of the
 * ten into a read-only property. The min and max healthy percentages are not compared or
 * range-checked here, so a min above the max still builds.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RefreshPreferences private constructor(builder: Builder) {
    public val autoRollback: Boolean? = builder.autoRollback
    public val bakeTime: Int? = builder.bakeTime
    public val checkpointDelay: Int? = builder.checkpointDelay
    /**
     * Shares the builder's list. The order and any duplicates are kept as given; for example, [20,
     * 50, 50] stays exactly that.
     */
    public val checkpointPercentages: List<Int>? = builder.checkpointPercentages
    public val instanceWarmup: Int? = builder.instanceWarmup
    public val maxHealthyPercentage: Int? = builder.maxHealthyPercentage
    public val minHealthyPercentage: Int? = builder.minHealthyPercentage
    public val scaleInProtectedInstances: String? = builder.scaleInProtectedInstances
    public val skipMatching: Boolean? = builder.skipMatching
    public val standbyInstances: String? = builder.standbyInstances

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): RefreshPreferences = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoRollback: Boolean? = null
        public var bakeTime: Int? = null
        public var checkpointDelay: Int? = null
        public var checkpointPercentages: List<Int>? = null
        public var instanceWarmup: Int? = null
        public var maxHealthyPercentage: Int? = null
        public var minHealthyPercentage: Int? = null
        public var scaleInProtectedInstances: String? = null
        public var skipMatching: Boolean? = null
        public var standbyInstances: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RefreshPreferences = RefreshPreferences(this)

        internal fun correctErrors(): Builder = this
    }
}
