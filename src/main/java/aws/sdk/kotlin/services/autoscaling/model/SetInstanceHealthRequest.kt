/*
 * An immutable request value with three optional fields. The companion invoke runs the caller's
 * block on a new Builder, then build passes that builder to the private constructor, which reads
 * each field once into a read-only property.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SetInstanceHealthRequest private constructor(builder: Builder) {
    public val healthStatus: String? = builder.healthStatus
    public val instanceId: String? = builder.instanceId
    /**
     * Null means the field was never set, and build accepts any mix of set and unset fields.
     */
    public val shouldRespectGracePeriod: Boolean? = builder.shouldRespectGracePeriod

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): SetInstanceHealthRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var healthStatus: String? = null
        public var instanceId: String? = null
        public var shouldRespectGracePeriod: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SetInstanceHealthRequest = SetInstanceHealthRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
