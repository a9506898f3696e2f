/*
 * Holds an immutable pair of nullable min and max Ints, built through invoke and a Builder. build
 * stores the values as set and does not check them against each other.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BaselineEbsBandwidthMbpsRequest private constructor(builder: Builder) {
    public val max: Int? = builder.max
    public val min: Int? = builder.min

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): BaselineEbsBandwidthMbpsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var max: Int? = null
        public var min: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BaselineEbsBandwidthMbpsRequest = BaselineEbsBandwidthMbpsRequest(this)

        /**
         * Hands back this builder without changes.
         */
        internal fun correctErrors(): Builder = this
    }
}
