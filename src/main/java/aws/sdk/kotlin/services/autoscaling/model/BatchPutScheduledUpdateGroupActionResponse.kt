/*
 * Response model with one nullable list of FailedScheduledUpdateGroupActionRequest, set through
 * the Builder and read-only after build.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchPutScheduledUpdateGroupActionResponse private constructor(builder: Builder) {
    /**
     * An unset list stays null, so callers must handle null as well as empty.
     */
    public val failedScheduledUpdateGroupActions: List<FailedScheduledUpdateGroupActionRequest>? = builder.failedScheduledUpdateGroupActions

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): BatchPutScheduledUpdateGroupActionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var failedScheduledUpdateGroupActions: List<FailedScheduledUpdateGroupActionRequest>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchPutScheduledUpdateGroupActionResponse = BatchPutScheduledUpdateGroupActionResponse(this)

        /**
         * Returns this with no change.
         */
        internal fun correctErrors(): Builder = this
    }
}
