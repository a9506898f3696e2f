/*
 * Holds an optional token and an optional list of scaling policy records, fixed by build from a
 * Builder that the caller's block fills in. Since equals is not overridden, two responses with the
 * same values compare unequal unless they are one object.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribePoliciesResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val scalingPolicies: List<ScalingPolicy>? = builder.scalingPolicies

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribePoliciesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var scalingPolicies: List<ScalingPolicy>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribePoliciesResponse = DescribePoliciesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
