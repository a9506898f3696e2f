/*
 * Immutable record pairing a scheduledActionName with an errorCode and an errorMessage, all
 * optional strings. Unlike the classes that extend AutoScalingException, it has no throwable
 * superclass and is only a data holder.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class FailedScheduledUpdateGroupActionRequest private constructor(builder: Builder) {
    public val errorCode: String? = builder.errorCode
    public val errorMessage: String? = builder.errorMessage
    public val scheduledActionName: String? = builder.scheduledActionName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): FailedScheduledUpdateGroupActionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var errorCode: String? = null
        public var errorMessage: String? = null
        public var scheduledActionName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FailedScheduledUpdateGroupActionRequest = FailedScheduledUpdateGroupActionRequest(this)

        /**
         * Returns this Builder as is, leaving all three strings unchanged, including any nulls.
         */
        internal fun correctErrors(): Builder = this
    }
}
