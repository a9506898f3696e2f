/*
 * Immutable settings object with three optional properties: one is typed as
 * InstanceMetadataEndpointState and two hold plain values. It is built through the lambda and
 * Builder pattern.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InstanceMetadataOptions private constructor(builder: Builder) {
    public val httpEndpoint: InstanceMetadataEndpointState? = builder.httpEndpoint
    /**
     * There is no range check here, so zero or negative values are kept as given.
     */
    public val httpPutResponseHopLimit: Int? = builder.httpPutResponseHopLimit
    /**
     * httpTokens is a String while httpEndpoint is typed, so only httpEndpoint is limited to
     * InstanceMetadataEndpointState values.
     */
    public val httpTokens: String? = builder.httpTokens

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InstanceMetadataOptions = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var httpEndpoint: InstanceMetadataEndpointState? = null
        public var httpPutResponseHopLimit: Int? = null
        public var httpTokens: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InstanceMetadataOptions = InstanceMetadataOptions(this)

        internal fun correctErrors(): Builder = this
    }
}
