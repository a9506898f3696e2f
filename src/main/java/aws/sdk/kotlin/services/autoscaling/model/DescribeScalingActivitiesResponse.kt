/*
 * Holds an optional list of activity records and an optional token, read once from a Builder when
 * build runs inside invoke. Both stay null when the block sets nothing, and an empty list is kept
 * as an empty list rather than turned into null.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeScalingActivitiesResponse private constructor(builder: Builder) {
    public val activities: List<Activity>? = builder.activities
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeScalingActivitiesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var activities: List<Activity>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeScalingActivitiesResponse = DescribeScalingActivitiesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
