/*
 * Wraps one optional granularity string, set on a Builder in the invoke lambda and read once by
 * the private constructor.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MetricGranularityType private constructor(builder: Builder) {
    /**
     * Free-form String; no parsing or validation occurs here, and null means unset.
     */
    public val granularity: String? = builder.granularity

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): MetricGranularityType = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var granularity: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MetricGranularityType = MetricGranularityType(this)

        internal fun correctErrors(): Builder = this
    }
}
