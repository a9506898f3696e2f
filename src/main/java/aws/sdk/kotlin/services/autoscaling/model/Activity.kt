/*
 * Read-only record of up to twelve optional fields, with two of them Instant timestamps. The
 * companion invoke creates a Builder, runs the caller's block on it and calls build, which copies
 * each var into the matching val once. Any field left unset stays null, and nothing later can
 * change the built object.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class Activity private constructor(builder: Builder) {
    public val activityId: String? = builder.activityId
    public val autoScalingGroupArn: String? = builder.autoScalingGroupArn
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val autoScalingGroupState: String? = builder.autoScalingGroupState
    public val cause: String? = builder.cause
    public val description: String? = builder.description
    public val details: String? = builder.details
    /**
     * Instant comes from the smithy runtime time package, not java.time.
     */
    public val endTime: Instant? = builder.endTime
    public val progress: Int? = builder.progress
    public val startTime: Instant? = builder.startTime
    public val statusCode: String? = builder.statusCode
    public val statusMessage: String? = builder.statusMessage

    public companion object {
        /**
         * This is the only public way to get an Activity, because the constructor is private and
         * the Builder constructor is internal.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): Activity = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var activityId: String? = null
        public var autoScalingGroupArn: String? = null
        public var autoScalingGroupName: String? = null
        public var autoScalingGroupState: String? = null
        public var cause: String? = null
        public var description: String? = null
        public var details: String? = null
        public var endTime: Instant? = null
        public var progress: Int? = null
        public var startTime: Instant? = null
        public var statusCode: String? = null
        public var statusMessage: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Activity = Activity(this)

        /**
         * Makes no change and returns this.
         */
        internal fun correctErrors(): Builder = this
    }
}
