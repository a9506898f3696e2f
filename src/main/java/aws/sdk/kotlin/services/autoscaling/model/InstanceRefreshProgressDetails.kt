/*
 * Immutable container grouping two progress objects, one InstanceRefreshLivePoolProgress and one
 * InstanceRefreshWarmPoolProgress. Each is optional, so a reader may find either, both or neither
 * set.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InstanceRefreshProgressDetails private constructor(builder: Builder) {
    public val livePoolProgress: InstanceRefreshLivePoolProgress? = builder.livePoolProgress
    /**
     * Starts null in the Builder; set it with its own lambda, e.g. warmPoolProgress =
     * InstanceRefreshWarmPoolProgress { percentageComplete = 50 }.
     */
    public val warmPoolProgress: InstanceRefreshWarmPoolProgress? = builder.warmPoolProgress

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InstanceRefreshProgressDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var livePoolProgress: InstanceRefreshLivePoolProgress? = null
        public var warmPoolProgress: InstanceRefreshWarmPoolProgress? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InstanceRefreshProgressDetails = InstanceRefreshProgressDetails(this)

        internal fun correctErrors(): Builder = this
    }
}
