/*
 * Carries a predefined metric type and a resource label for predictive scaling. Both are optional
 * and are read once from the Builder when build runs inside the companion invoke.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PredictiveScalingPredefinedScalingMetric private constructor(builder: Builder) {
    public val predefinedMetricType: PredefinedScalingMetricType? = builder.predefinedMetricType
    public val resourceLabel: String? = builder.resourceLabel

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PredictiveScalingPredefinedScalingMetric = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var predefinedMetricType: PredefinedScalingMetricType? = null
        public var resourceLabel: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PredictiveScalingPredefinedScalingMetric = PredictiveScalingPredefinedScalingMetric(this)

        internal fun correctErrors(): Builder = this
    }
}
