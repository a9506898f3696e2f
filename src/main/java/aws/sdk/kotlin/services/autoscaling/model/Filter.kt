/*
 * Immutable name-and-values pair built from a lambda on a fresh Builder; both properties are
 * optional and are copied into read-only fields when build() runs.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Filter private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val values: List<String>? = builder.values

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Filter = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        /**
         * An empty list is kept as empty and is not the same as null.
         */
        public var values: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Filter = Filter(this)

        internal fun correctErrors(): Builder = this
    }
}
