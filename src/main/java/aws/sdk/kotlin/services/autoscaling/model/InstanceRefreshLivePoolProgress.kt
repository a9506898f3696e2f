/*
 * Immutable pair of optional Int counters, instancesToUpdate and percentageComplete. It is used as
 * the livePoolProgress part of InstanceRefreshProgressDetails and has the same shape as
 * InstanceRefreshWarmPoolProgress.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InstanceRefreshLivePoolProgress private constructor(builder: Builder) {
    public val instancesToUpdate: Int? = builder.instancesToUpdate
    /**
     * Any Int, including a negative one, is stored as given.
     */
    public val percentageComplete: Int? = builder.percentageComplete

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InstanceRefreshLivePoolProgress = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var instancesToUpdate: Int? = null
        public var percentageComplete: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InstanceRefreshLivePoolProgress = InstanceRefreshLivePoolProgress(this)

        internal fun correctErrors(): Builder = this
    }
}
