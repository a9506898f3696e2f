/*
 * An immutable request value with a group name and a list of process names, built by applying a
 * block to a Builder. build copies both references into read-only properties.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SuspendProcessesRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * Null and an empty list are distinct values here, and the class keeps whichever one the
     * builder held.
     */
    public val scalingProcesses: List<String>? = builder.scalingProcesses

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): SuspendProcessesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var scalingProcesses: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SuspendProcessesRequest = SuspendProcessesRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
