/*
 * Links a group name, a notification type and a topic ARN as three optional strings, copied from a
 * Builder that the invoke lambda fills.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class NotificationConfiguration private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * Raw String; values are not mapped to a known set, so any text is kept.
     */
    public val notificationType: String? = builder.notificationType
    public val topicArn: String? = builder.topicArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): NotificationConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var notificationType: String? = null
        public var topicArn: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Passes this builder to the private constructor, which reads all three properties once.
         */
        @PublishedApi
        internal fun build(): NotificationConfiguration = NotificationConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
