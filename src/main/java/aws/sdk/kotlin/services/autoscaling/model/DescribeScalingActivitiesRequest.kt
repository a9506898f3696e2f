/*
 * Holds five optional query values, fixed into read-only properties when invoke calls build after
 * the caller's block has filled a new Builder.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeScalingActivitiesRequest private constructor(builder: Builder) {
    public val activityIds: List<String>? = builder.activityIds
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * A nullable Boolean gives the request three states: true, false, or null when the block never
     * sets it. build does not fill in a default.
     */
    public val includeDeletedGroups: Boolean? = builder.includeDeletedGroups
    public val maxRecords: Int? = builder.maxRecords
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeScalingActivitiesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var activityIds: List<String>? = null
        public var autoScalingGroupName: String? = null
        public var includeDeletedGroups: Boolean? = null
        public var maxRecords: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeScalingActivitiesRequest = DescribeScalingActivitiesRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
