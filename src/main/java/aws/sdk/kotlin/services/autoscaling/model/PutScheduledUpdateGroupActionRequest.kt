/*
 * Describes a scheduled change to a group's size: min, max and desired capacity, plus timing as
 * Instant values and a recurrence string with a time zone. The Builder collects these values in
 * the invoke block, and build copies all ten into read-only properties. No order between startTime
 * and endTime, and no relation among minSize, desiredCapacity and maxSize, is enforced here. For
 * example, an endTime before startTime still builds.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class PutScheduledUpdateGroupActionRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val desiredCapacity: Int? = builder.desiredCapacity
    public val endTime: Instant? = builder.endTime
    public val maxSize: Int? = builder.maxSize
    public val minSize: Int? = builder.minSize
    public val recurrence: String? = builder.recurrence
    public val scheduledActionName: String? = builder.scheduledActionName
    public val startTime: Instant? = builder.startTime
    /**
     * Time is a separate field alongside startTime; setting one does not fill the other.
     */
    public val time: Instant? = builder.time
    public val timeZone: String? = builder.timeZone

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PutScheduledUpdateGroupActionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var desiredCapacity: Int? = null
        public var endTime: Instant? = null
        public var maxSize: Int? = null
        public var minSize: Int? = null
        public var recurrence: String? = null
        public var scheduledActionName: String? = null
        public var startTime: Instant? = null
        public var time: Instant? = null
        public var timeZone: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutScheduledUpdateGroupActionRequest = PutScheduledUpdateGroupActionRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
