/*
 * Holds an optional list of group names, a record limit and a token, moved from a Builder into
 * read-only properties by build, which invoke calls after running the caller's block.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeNotificationConfigurationsRequest private constructor(builder: Builder) {
    public val autoScalingGroupNames: List<String>? = builder.autoScalingGroupNames
    /**
     * No bound is checked, so 0, negative values and null all pass through to the request
     * unchanged.
     */
    public val maxRecords: Int? = builder.maxRecords
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeNotificationConfigurationsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupNames: List<String>? = null
        public var maxRecords: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeNotificationConfigurationsRequest = DescribeNotificationConfigurationsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
