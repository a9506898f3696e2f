/*
 * Wraps a single optional metric string: the invoke lambda sets it on a Builder, and the private
 * constructor copies it, leaving null when unset.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MetricCollectionType private constructor(builder: Builder) {
    public val metric: String? = builder.metric

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): MetricCollectionType = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var metric: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Hands this builder to the private constructor.
         */
        @PublishedApi
        internal fun build(): MetricCollectionType = MetricCollectionType(this)

        internal fun correctErrors(): Builder = this
    }
}
