/*
 * Holds two optional names, a group and a hook, fixed at build time from a Builder that a block
 * fills in. invoke creates the Builder, applies the block and calls build. A name the block sets
 * twice keeps its last value, and a name never set is null.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteLifecycleHookRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val lifecycleHookName: String? = builder.lifecycleHookName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteLifecycleHookRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var lifecycleHookName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteLifecycleHookRequest = DeleteLifecycleHookRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
