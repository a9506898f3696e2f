/*
 * An immutable value pairing an identifier string with a type string, both optional, copied from
 * the Builder when build runs.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TrafficSourceIdentifier private constructor(builder: Builder) {
    public val identifier: String? = builder.identifier
    /**
     * type is a free string rather than a sealed type, so any value passes through unchecked.
     */
    public val type: String? = builder.type

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TrafficSourceIdentifier = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var identifier: String? = null
        public var type: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TrafficSourceIdentifier = TrafficSourceIdentifier(this)

        internal fun correctErrors(): Builder = this
    }
}
