/*
 * Holds an optional token and an optional list of notification configuration records, filled in on
 * a Builder and fixed by build. If the block assigns a field twice, the last value wins: setting
 * nextToken to "a" and then to "b" leaves "b".
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeNotificationConfigurationsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val notificationConfigurations: List<NotificationConfiguration>? = builder.notificationConfigurations

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeNotificationConfigurationsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var notificationConfigurations: List<NotificationConfiguration>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeNotificationConfigurationsResponse = DescribeNotificationConfigurationsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
