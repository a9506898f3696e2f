/*
 * Wraps one optional name in an immutable request made through a block. invoke creates a Builder,
 * applies the block and calls build, which stores the name in the read-only property. If the block
 * never sets it, the property is null, since build does no check.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteLaunchConfigurationRequest private constructor(builder: Builder) {
    public val launchConfigurationName: String? = builder.launchConfigurationName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteLaunchConfigurationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var launchConfigurationName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteLaunchConfigurationRequest = DeleteLaunchConfigurationRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
