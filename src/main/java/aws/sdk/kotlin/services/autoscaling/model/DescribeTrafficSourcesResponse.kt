/*
 * Holds an optional token and an optional list of traffic source state records, both fixed by
 * build from a Builder that the caller's block fills in. With an empty block both are null, and
 * build rejects nothing, so any mix of set and unset fields is allowed.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTrafficSourcesResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val trafficSources: List<TrafficSourceState>? = builder.trafficSources

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeTrafficSourcesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var trafficSources: List<TrafficSourceState>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeTrafficSourcesResponse = DescribeTrafficSourcesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
