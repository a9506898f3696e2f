/*
 * Holds one optional group name, a record limit and a token, read into read-only properties when
 * invoke calls build after the caller's block.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeWarmPoolRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * No range check is made, so a limit of 0 or less, or none at all, passes through as set.
     */
    public val maxRecords: Int? = builder.maxRecords
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeWarmPoolRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var maxRecords: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeWarmPoolRequest = DescribeWarmPoolRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
