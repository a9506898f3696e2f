/*
 * An immutable value pairing two optional Double bounds with an Int adjustment, built through the
 * companion invoke and Builder.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StepAdjustment private constructor(builder: Builder) {
    public val metricIntervalLowerBound: Double? = builder.metricIntervalLowerBound
    public val metricIntervalUpperBound: Double? = builder.metricIntervalUpperBound
    /**
     * build checks nothing: either bound may stay null, and a lower bound above the upper bound,
     * such as 10.0 and 5.0, passes through unchanged.
     */
    public val scalingAdjustment: Int? = builder.scalingAdjustment

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StepAdjustment = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var metricIntervalLowerBound: Double? = null
        public var metricIntervalUpperBound: Double? = null
        public var scalingAdjustment: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StepAdjustment = StepAdjustment(this)

        internal fun correctErrors(): Builder = this
    }
}
