/*
 * Holds an optional filter list, record limit and token, set on a Builder and fixed by build when
 * invoke runs.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTagsRequest private constructor(builder: Builder) {
    public val filters: List<Filter>? = builder.filters
    /**
     * Taken as set with no range check, so for example 0 or -1 reaches the request unchanged.
     */
    public val maxRecords: Int? = builder.maxRecords
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeTagsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var filters: List<Filter>? = null
        public var maxRecords: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeTagsRequest = DescribeTagsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
