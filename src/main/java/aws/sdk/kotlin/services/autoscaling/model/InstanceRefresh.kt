/*
 * Immutable snapshot of one instance refresh with twelve optional properties, several of them
 * nested model objects, all read from a Builder at construction. Progress appears twice: as
 * top-level instancesToUpdate and percentageComplete, and inside progressDetails, split into live
 * and warm pool parts.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class InstanceRefresh private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val desiredConfiguration: DesiredConfiguration? = builder.desiredConfiguration
    /**
     * endTime and startTime are independent Instant values, and either may be null.
     */
    public val endTime: Instant? = builder.endTime
    public val instanceRefreshId: String? = builder.instanceRefreshId
    public val instancesToUpdate: Int? = builder.instancesToUpdate
    public val percentageComplete: Int? = builder.percentageComplete
    public val preferences: RefreshPreferences? = builder.preferences
    /**
     * InstanceRefreshProgressDetails holds an InstanceRefreshLivePoolProgress and an
     * InstanceRefreshWarmPoolProgress, each with its own instancesToUpdate and percentageComplete,
     * so readers must null-check at each level.
     */
    public val progressDetails: InstanceRefreshProgressDetails? = builder.progressDetails
    public val rollbackDetails: RollbackDetails? = builder.rollbackDetails
    public val startTime: Instant? = builder.startTime
    /**
     * Typed as the sealed InstanceRefreshStatus, so a when over this value must also handle
     * SdkUnknown, which holds any string that the ten named objects don't cover.
     */
    public val status: InstanceRefreshStatus? = builder.status
    public val statusReason: String? = builder.statusReason

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InstanceRefresh = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var desiredConfiguration: DesiredConfiguration? = null
        public var endTime: Instant? = null
        public var instanceRefreshId: String? = null
        public var instancesToUpdate: Int? = null
        public var percentageComplete: Int? = null
        public var preferences: RefreshPreferences? = null
        public var progressDetails: InstanceRefreshProgressDetails? = null
        public var rollbackDetails: RollbackDetails? = null
        public var startTime: Instant? = null
        public var status: InstanceRefreshStatus? = null
        public var statusReason: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InstanceRefresh = InstanceRefresh(this)

        internal fun correctErrors(): Builder = this
    }
}
