/*
 * A name and value pair of optional strings, set on a Builder inside the invoke lambda and copied
 * once into read-only vals by the private constructor.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MetricDimension private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val value: String? = builder.value

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): MetricDimension = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var value: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MetricDimension = MetricDimension(this)

        /**
         * Returns this builder with no field changed.
         */
        internal fun correctErrors(): Builder = this
    }
}
