/*
 * A failure type extending AutoScalingException. Its only input, message, goes from the Builder
 * straight to the parent constructor, so an unset message passes null.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourceContentionFault private constructor(builder: Builder) : AutoScalingException(builder.message) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ResourceContentionFault = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceContentionFault = ResourceContentionFault(this)

        internal fun correctErrors(): Builder = this
    }
}
