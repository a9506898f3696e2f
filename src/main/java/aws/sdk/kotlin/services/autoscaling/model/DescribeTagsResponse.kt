/*
 * Holds an optional token and an optional list of tag description records. invoke applies the
 * caller's block to a new Builder, and build reads both fields once into read-only properties,
 * leaving null any field the block did not set.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTagsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val tags: List<TagDescription>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeTagsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var tags: List<TagDescription>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeTagsResponse = DescribeTagsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
