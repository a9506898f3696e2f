/*
 * Holds an optional list of instance records, an optional token and an optional configuration
 * object, each read once from a Builder when build runs inside invoke.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeWarmPoolResponse private constructor(builder: Builder) {
    public val instances: List<Instance>? = builder.instances
    public val nextToken: String? = builder.nextToken
    /**
     * This is a single nested object rather than a list. It is stored as the same reference the
     * builder held, or null if unset.
     */
    public val warmPoolConfiguration: WarmPoolConfiguration? = builder.warmPoolConfiguration

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeWarmPoolResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var instances: List<Instance>? = null
        public var nextToken: String? = null
        public var warmPoolConfiguration: WarmPoolConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeWarmPoolResponse = DescribeWarmPoolResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
