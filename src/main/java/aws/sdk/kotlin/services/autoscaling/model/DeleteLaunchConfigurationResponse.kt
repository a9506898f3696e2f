/*
 * Models a result with no data. invoke runs the block on a new Builder, which has nothing to set,
 * and build returns a new instance. Because equals is not overridden, two instances are equal only
 * if they are the same object.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteLaunchConfigurationResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteLaunchConfigurationResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteLaunchConfigurationResponse = DeleteLaunchConfigurationResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
