/*
 * Pairs a predefined metric type with an optional resource label, both plain strings set on a
 * Builder inside the invoke lambda.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PredefinedMetricSpecification private constructor(builder: Builder) {
    /**
     * A plain String here, not PredefinedScalingMetricType, so no conversion through fromValue
     * takes place when building.
     */
    public val predefinedMetricType: String? = builder.predefinedMetricType
    public val resourceLabel: String? = builder.resourceLabel

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PredefinedMetricSpecification = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var predefinedMetricType: String? = null
        public var resourceLabel: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PredefinedMetricSpecification = PredefinedMetricSpecification(this)

        internal fun correctErrors(): Builder = this
    }
}
