/*
 * Wraps one optional list of lifecycle hook records. invoke applies the caller's block to a new
 * Builder, and build stores the list reference in a read-only property, which is null when the
 * block leaves it unset.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeLifecycleHooksResponse private constructor(builder: Builder) {
    public val lifecycleHooks: List<LifecycleHook>? = builder.lifecycleHooks

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeLifecycleHooksResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var lifecycleHooks: List<LifecycleHook>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeLifecycleHooksResponse = DescribeLifecycleHooksResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
