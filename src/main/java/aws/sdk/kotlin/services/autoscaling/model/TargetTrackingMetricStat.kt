/*
 * An immutable value combining a nested Metric with a statistic name and a unit string, all
 * optional, created through the companion invoke and Builder.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TargetTrackingMetricStat private constructor(builder: Builder) {
    public val metric: Metric? = builder.metric
    /**
     * stat and unit are plain strings, so any text is accepted at build.
     */
    public val stat: String? = builder.stat
    public val unit: String? = builder.unit

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TargetTrackingMetricStat = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var metric: Metric? = null
        public var stat: String? = null
        public var unit: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TargetTrackingMetricStat = TargetTrackingMetricStat(this)

        internal fun correctErrors(): Builder = this
    }
}
