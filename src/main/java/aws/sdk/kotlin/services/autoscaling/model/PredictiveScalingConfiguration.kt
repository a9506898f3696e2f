/*
 * Collects predictive scaling settings, two of them typed as sealed classes plus a list of metric
 * specifications, into a read-only object. The values are copied from a Builder that the invoke
 * lambda fills.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PredictiveScalingConfiguration private constructor(builder: Builder) {
    /**
     * Typed as a sealed class whose SdkUnknown case can hold strings outside the known set.
     */
    public val maxCapacityBreachBehavior: PredictiveScalingMaxCapacityBreachBehavior? = builder.maxCapacityBreachBehavior
    public val maxCapacityBuffer: Int? = builder.maxCapacityBuffer
    public val metricSpecifications: List<PredictiveScalingMetricSpecification>? = builder.metricSpecifications
    public val mode: PredictiveScalingMode? = builder.mode
    /**
     * Plain Int, stored without range checks; null means unset.
     */
    public val schedulingBufferTime: Int? = builder.schedulingBufferTime

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PredictiveScalingConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxCapacityBreachBehavior: PredictiveScalingMaxCapacityBreachBehavior? = null
        public var maxCapacityBuffer: Int? = null
        public var metricSpecifications: List<PredictiveScalingMetricSpecification>? = null
        public var mode: PredictiveScalingMode? = null
        public var schedulingBufferTime: Int? = null

        @PublishedApi
        internal constructor()

        /**
         * Hands the builder to the private constructor, which reads each of the five properties
         * once.
         */
        @PublishedApi
        internal fun build(): PredictiveScalingConfiguration = PredictiveScalingConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
