/*
 * Wraps one optional list of type strings. invoke creates a Builder, runs the caller's block and
 * calls build, which reads the list once into the read-only property. Assigning the list again
 * inside the block replaces it rather than adding to it.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeAutoScalingNotificationTypesResponse private constructor(builder: Builder) {
    public val autoScalingNotificationTypes: List<String>? = builder.autoScalingNotificationTypes

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeAutoScalingNotificationTypesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingNotificationTypes: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeAutoScalingNotificationTypesResponse = DescribeAutoScalingNotificationTypesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
