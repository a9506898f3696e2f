/*
 * Carries a forecast as a metric specification plus two lists, timestamps and values. All three
 * are copied from a Builder filled in the invoke lambda.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class LoadForecast private constructor(builder: Builder) {
    public val metricSpecification: PredictiveScalingMetricSpecification? = builder.metricSpecification
    public val timestamps: List<Instant>? = builder.timestamps
    /**
     * Nothing here checks that this list has the same length as timestamps; both are stored
     * exactly as assigned, and either may be null.
     */
    public val values: List<Double>? = builder.values

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): LoadForecast = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var metricSpecification: PredictiveScalingMetricSpecification? = null
        public var timestamps: List<Instant>? = null
        public var values: List<Double>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LoadForecast = LoadForecast(this)

        internal fun correctErrors(): Builder = this
    }
}
