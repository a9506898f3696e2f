/*
 * Immutable forecast request holding a group name, a policy name and a time window given as two
 * Instant values. All four properties are optional and are read from the Builder at construction.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class GetPredictiveScalingForecastRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * startTime and endTime are stored independently and in any order, because build() does not
     * compare them.
     */
    public val endTime: Instant? = builder.endTime
    public val policyName: String? = builder.policyName
    public val startTime: Instant? = builder.startTime

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetPredictiveScalingForecastRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var endTime: Instant? = null
        public var policyName: String? = null
        public var startTime: Instant? = null

        @PublishedApi
        internal constructor()

        /**
         * Builds from the Builder's current state, so calling it twice with a time changed in
         * between gives two requests with different windows.
         */
        @PublishedApi
        internal fun build(): GetPredictiveScalingForecastRequest = GetPredictiveScalingForecastRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
