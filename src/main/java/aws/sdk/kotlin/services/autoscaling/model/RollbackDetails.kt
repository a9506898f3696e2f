/*
 * Reports the state of a rollback: instances left to update, percent complete, progress details,
 * the reason and the start time. Each value is optional and is copied from the Builder when build
 * runs. The nested progress details object is stored as the same reference.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class RollbackDetails private constructor(builder: Builder) {
    public val instancesToUpdateOnRollback: Int? = builder.instancesToUpdateOnRollback
    /**
     * An Int with no bounds check, so values outside 0 to 100 are kept as given.
     */
    public val percentageCompleteOnRollback: Int? = builder.percentageCompleteOnRollback
    public val progressDetailsOnRollback: InstanceRefreshProgressDetails? = builder.progressDetailsOnRollback
    public val rollbackReason: String? = builder.rollbackReason
    public val rollbackStartTime: Instant? = builder.rollbackStartTime

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): RollbackDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var instancesToUpdateOnRollback: Int? = null
        public var percentageCompleteOnRollback: Int? = null
        public var progressDetailsOnRollback: InstanceRefreshProgressDetails? = null
        public var rollbackReason: String? = null
        public var rollbackStartTime: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RollbackDetails = RollbackDetails(this)

        internal fun correctErrors(): Builder = this
    }
}
