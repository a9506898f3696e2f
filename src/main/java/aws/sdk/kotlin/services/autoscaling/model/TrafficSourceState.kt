/*
 * An immutable value with four optional strings (identifier, state, trafficSource and type), set
 * on the Builder and copied one by one into read-only properties at build.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TrafficSourceState private constructor(builder: Builder) {
    public val identifier: String? = builder.identifier
    /**
     * state is a plain string, not a sealed type like WarmPoolState, so any text is stored as is.
     */
    public val state: String? = builder.state
    public val trafficSource: String? = builder.trafficSource
    public val type: String? = builder.type

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TrafficSourceState = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var identifier: String? = null
        public var state: String? = null
        public var trafficSource: String? = null
        public var type: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TrafficSourceState = TrafficSourceState(this)

        internal fun correctErrors(): Builder = this
    }
}
