/*
 * An immutable request value with a group name, a nested DesiredConfiguration and a strategy
 * string. It is made by configuring a Builder in the companion invoke block, and its fields are
 * copied at build.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartInstanceRefreshRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * The nested object reference is stored as given, and null leaves the field unset.
     */
    public val desiredConfiguration: DesiredConfiguration? = builder.desiredConfiguration
    public val strategy: String? = builder.strategy

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StartInstanceRefreshRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var desiredConfiguration: DesiredConfiguration? = null
        public var strategy: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartInstanceRefreshRequest = StartInstanceRefreshRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
