/*
 * Request model pairing a group name with a list of ScheduledUpdateGroupActionRequest, both
 * nullable. The companion invoke runs the block on a new Builder, and build fixes the values.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchPutScheduledUpdateGroupActionRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * Holds the same list object the builder held, not a copy.
     */
    public val scheduledUpdateGroupActions: List<ScheduledUpdateGroupActionRequest>? = builder.scheduledUpdateGroupActions

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): BatchPutScheduledUpdateGroupActionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var scheduledUpdateGroupActions: List<ScheduledUpdateGroupActionRequest>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchPutScheduledUpdateGroupActionRequest = BatchPutScheduledUpdateGroupActionRequest(this)

        /**
         * Returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
