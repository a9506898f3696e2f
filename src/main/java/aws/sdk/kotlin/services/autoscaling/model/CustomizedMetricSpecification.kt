/*
 * Collects optional metric settings on a mutable Builder and fixes them as read-only properties.
 * The companion invoke creates a Builder, runs the caller's block on it, then calls build, which
 * hands the builder to the private constructor. Each property is read there once, and any field
 * the block leaves unset stays null.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CustomizedMetricSpecification private constructor(builder: Builder) {
    public val dimensions: List<MetricDimension>? = builder.dimensions
    public val metricName: String? = builder.metricName
    public val metrics: List<TargetTrackingMetricDataQuery>? = builder.metrics
    public val namespace: String? = builder.namespace
    /**
     * Passed through as given with no range check, so 0 or a negative value reaches the result
     * unchanged.
     */
    public val period: Int? = builder.period
    public val statistic: String? = builder.statistic
    public val unit: String? = builder.unit

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CustomizedMetricSpecification = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dimensions: List<MetricDimension>? = null
        public var metricName: String? = null
        public var metrics: List<TargetTrackingMetricDataQuery>? = null
        public var namespace: String? = null
        public var period: Int? = null
        public var statistic: String? = null
        public var unit: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CustomizedMetricSpecification = CustomizedMetricSpecification(this)

        internal fun correctErrors(): Builder = this
    }
}
