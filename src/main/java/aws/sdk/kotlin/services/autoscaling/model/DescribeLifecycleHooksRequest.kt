/*
 * Holds one optional group name and an optional list of hook names, read from a Builder into
 * read-only properties when invoke calls build. Neither value is checked, so a request with both
 * null can be built, and an empty list passes through as empty.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeLifecycleHooksRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val lifecycleHookNames: List<String>? = builder.lifecycleHookNames

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeLifecycleHooksRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var lifecycleHookNames: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeLifecycleHooksRequest = DescribeLifecycleHooksRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
