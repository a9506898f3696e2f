/*
 * Holds five optional query values on an immutable request. invoke runs the caller's block on a
 * new Builder, and build passes the builder to the private constructor, which reads each field
 * once.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribePoliciesRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val maxRecords: Int? = builder.maxRecords
    public val nextToken: String? = builder.nextToken
    public val policyNames: List<String>? = builder.policyNames
    /**
     * Policy types are plain strings, and build does no check, so any value or an empty list
     * reaches the request as given.
     */
    public val policyTypes: List<String>? = builder.policyTypes

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribePoliciesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var maxRecords: Int? = null
        public var nextToken: String? = null
        public var policyNames: List<String>? = null
        public var policyTypes: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribePoliciesRequest = DescribePoliciesRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
