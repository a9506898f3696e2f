/*
 * Wraps a single optional list of MetricDataQuery objects, set on a Builder inside the invoke
 * lambda and copied by reference in the private constructor.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PredictiveScalingCustomizedCapacityMetric private constructor(builder: Builder) {
    /**
     * No check on how many queries the list holds; an empty list and null are kept distinct.
     */
    public val metricDataQueries: List<MetricDataQuery>? = builder.metricDataQueries

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PredictiveScalingCustomizedCapacityMetric = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var metricDataQueries: List<MetricDataQuery>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PredictiveScalingCustomizedCapacityMetric = PredictiveScalingCustomizedCapacityMetric(this)

        internal fun correctErrors(): Builder = this
    }
}
