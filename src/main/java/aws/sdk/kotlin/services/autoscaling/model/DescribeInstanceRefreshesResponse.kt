/*
 * Pairs an optional list of refresh records with an optional token string. invoke applies the
 * block to a new Builder and build fixes both values. Either one left unset is null, and the list
 * object is kept as given rather than copied into a new list.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeInstanceRefreshesResponse private constructor(builder: Builder) {
    public val instanceRefreshes: List<InstanceRefresh>? = builder.instanceRefreshes
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeInstanceRefreshesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var instanceRefreshes: List<InstanceRefresh>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeInstanceRefreshesResponse = DescribeInstanceRefreshesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
