/*
 * Names a group, a topic and a list of notification types. Each is optional and is read from the
 * Builder once, at build time.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutNotificationConfigurationRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * Stores the builder's list reference itself, so the built request shares that list object
     * instead of holding a copy; null and an empty list stay distinct.
     */
    public val notificationTypes: List<String>? = builder.notificationTypes
    public val topicArn: String? = builder.topicArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PutNotificationConfigurationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var notificationTypes: List<String>? = null
        public var topicArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutNotificationConfigurationRequest = PutNotificationConfigurationRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
