/*
 * Response model with one nullable list of FailedScheduledUpdateGroupActionRequest; an unset list
 * reads as null rather than empty.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchDeleteScheduledActionResponse private constructor(builder: Builder) {
    /**
     * Holds the builder's list reference; build makes no copy.
     */
    public val failedScheduledActions: List<FailedScheduledUpdateGroupActionRequest>? = builder.failedScheduledActions

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): BatchDeleteScheduledActionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var failedScheduledActions: List<FailedScheduledUpdateGroupActionRequest>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchDeleteScheduledActionResponse = BatchDeleteScheduledActionResponse(this)

        /**
         * Returns this as is.
         */
        internal fun correctErrors(): Builder = this
    }
}
