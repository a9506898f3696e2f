/*
 * Immutable input with a group name and instance IDs. Unlike EnterStandbyRequest, it has no
 * decrement flag. Both properties are read from the Builder at construction and default to null.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ExitStandbyRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val instanceIds: List<String>? = builder.instanceIds

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ExitStandbyRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        /**
         * Duplicates in the list are kept; nothing here removes them.
         */
        public var instanceIds: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExitStandbyRequest = ExitStandbyRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
