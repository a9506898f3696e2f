/*
 * Carries only the name of the group whose instance refresh is to be rolled back, taken from the
 * Builder inside invoke. An unset name leaves autoScalingGroupName null, and build does not reject
 * it.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RollbackInstanceRefreshRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): RollbackInstanceRefreshRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RollbackInstanceRefreshRequest = RollbackInstanceRefreshRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
