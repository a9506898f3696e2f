/*
 * Gathers the inputs for putting a lifecycle hook: the group and hook names, the transition, the
 * default result, the timeout, the notification target, the metadata and the role. A caller sets
 * any subset of these on the Builder inside invoke. Build then hands the builder to the private
 * constructor, which copies each of the eight fields into a read-only property.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutLifecycleHookRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val defaultResult: String? = builder.defaultResult
    /**
     * This is an Int? with no range check here, so a zero or negative timeout is kept as given.
     */
    public val heartbeatTimeout: Int? = builder.heartbeatTimeout
    public val lifecycleHookName: String? = builder.lifecycleHookName
    public val lifecycleTransition: String? = builder.lifecycleTransition
    public val notificationMetadata: String? = builder.notificationMetadata
    public val notificationTargetArn: String? = builder.notificationTargetArn
    public val roleArn: String? = builder.roleArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PutLifecycleHookRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var defaultResult: String? = null
        public var heartbeatTimeout: Int? = null
        public var lifecycleHookName: String? = null
        public var lifecycleTransition: String? = null
        public var notificationMetadata: String? = null
        public var notificationTargetArn: String? = null
        public var roleArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutLifecycleHookRequest = PutLifecycleHookRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
