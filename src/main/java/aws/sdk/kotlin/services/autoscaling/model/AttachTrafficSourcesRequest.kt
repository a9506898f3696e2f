/*
 * Request model with a name, an optional Boolean and a list of TrafficSourceIdentifier, all
 * nullable and copied once from the Builder by build.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AttachTrafficSourcesRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * A Boolean? has three states, so null here is distinct from false.
     */
    public val skipZonalShiftValidation: Boolean? = builder.skipZonalShiftValidation
    /**
     * Holds the builder's list reference; build makes no copy.
     */
    public val trafficSources: List<TrafficSourceIdentifier>? = builder.trafficSources

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): AttachTrafficSourcesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var skipZonalShiftValidation: Boolean? = null
        public var trafficSources: List<TrafficSourceIdentifier>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AttachTrafficSourcesRequest = AttachTrafficSourcesRequest(this)

        /**
         * Returns the builder as is.
         */
        internal fun correctErrors(): Builder = this
    }
}
