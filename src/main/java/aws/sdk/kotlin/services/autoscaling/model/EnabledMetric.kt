/*
 * Immutable pair of two optional strings, granularity and metric, assembled by running a lambda on
 * a fresh Builder and copying both values at build time.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EnabledMetric private constructor(builder: Builder) {
    public val granularity: String? = builder.granularity
    public val metric: String? = builder.metric

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): EnabledMetric = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var granularity: String? = null
        public var metric: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EnabledMetric = EnabledMetric(this)

        /**
         * Identity step: returns this Builder with nothing changed.
         */
        internal fun correctErrors(): Builder = this
    }
}
