/*
 * Holds one predictive scaling metric setup: three optional metric parts and a target value, each
 * read from a Builder that a caller fills inside the companion invoke block. The invoke call
 * creates the builder, runs the block, then calls build, which passes the builder to the private
 * constructor. That constructor reads every field once, so changes made to the builder later do
 * not reach the built object. No field is checked, so any field left unset stays null.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PredictiveScalingMetricSpecification private constructor(builder: Builder) {
    public val customizedCapacityMetricSpecification: PredictiveScalingCustomizedCapacityMetric? = builder.customizedCapacityMetricSpecification
    public val customizedLoadMetricSpecification: PredictiveScalingCustomizedLoadMetric? = builder.customizedLoadMetricSpecification
    public val predefinedScalingMetricSpecification: PredictiveScalingPredefinedScalingMetric? = builder.predefinedScalingMetricSpecification
    public val targetValue: Double? = builder.targetValue

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PredictiveScalingMetricSpecification = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var customizedCapacityMetricSpecification: PredictiveScalingCustomizedCapacityMetric? = null
        public var customizedLoadMetricSpecification: PredictiveScalingCustomizedLoadMetric? = null
        public var predefinedScalingMetricSpecification: PredictiveScalingPredefinedScalingMetric? = null
        public var targetValue: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PredictiveScalingMetricSpecification = PredictiveScalingMetricSpecification(this)

        internal fun correctErrors(): Builder = this
    }
}
