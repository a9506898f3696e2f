/*
 * Holds a list of group records and a token string, each optional, set on a Builder and fixed as
 * read-only properties by build. A response made with an empty block has both values null. An
 * empty list and null stay distinct, because build passes values through unchanged.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeAutoScalingGroupsResponse private constructor(builder: Builder) {
    public val autoScalingGroups: List<AutoScalingGroup>? = builder.autoScalingGroups
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeAutoScalingGroupsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroups: List<AutoScalingGroup>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeAutoScalingGroupsResponse = DescribeAutoScalingGroupsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
