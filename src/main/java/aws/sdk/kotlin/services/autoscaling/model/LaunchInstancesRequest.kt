/*
 * Holds the inputs for a launch-instances call as seven nullable read-only values. They are copied
 * once from a Builder that the caller fills inside the companion's invoke lambda. Fields that are
 * not set stay null, and build performs no checks.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class LaunchInstancesRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val availabilityZoneIds: List<String>? = builder.availabilityZoneIds
    public val availabilityZones: List<String>? = builder.availabilityZones
    public val clientToken: String? = builder.clientToken
    /**
     * Stored as given: null means the caller never assigned it, and no range is enforced.
     */
    public val requestedCapacity: Int? = builder.requestedCapacity
    public val retryStrategy: RetryStrategy? = builder.retryStrategy
    public val subnetIds: List<String>? = builder.subnetIds

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): LaunchInstancesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var availabilityZoneIds: List<String>? = null
        public var availabilityZones: List<String>? = null
        public var clientToken: String? = null
        public var requestedCapacity: Int? = null
        public var retryStrategy: RetryStrategy? = null
        public var subnetIds: List<String>? = null

        @PublishedApi
        internal constructor()

        /**
         * Snapshot point: reassigning a builder property after build returns does not change the
         * built object.
         */
        @PublishedApi
        internal fun build(): LaunchInstancesRequest = LaunchInstancesRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
