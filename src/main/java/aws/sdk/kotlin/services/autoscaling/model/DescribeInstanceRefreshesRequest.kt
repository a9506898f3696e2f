/*
 * Holds four optional query values, fixed into read-only properties when invoke calls build after
 * running the caller's block on a fresh Builder.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeInstanceRefreshesRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * An empty list and null are kept apart: build passes on whichever one the builder holds
     * without turning one into the other.
     */
    public val instanceRefreshIds: List<String>? = builder.instanceRefreshIds
    /**
     * No bound is enforced here, so a value such as 0 or -5 is carried into the request as set.
     */
    public val maxRecords: Int? = builder.maxRecords
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeInstanceRefreshesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var instanceRefreshIds: List<String>? = null
        public var maxRecords: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeInstanceRefreshesRequest = DescribeInstanceRefreshesRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
