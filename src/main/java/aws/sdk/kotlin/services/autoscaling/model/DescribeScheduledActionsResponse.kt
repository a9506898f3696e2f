/*
 * Holds an optional token and an optional list of scheduled update group action records. invoke
 * creates a Builder, applies the caller's block and calls build. The builder is local to invoke,
 * so once build returns, nothing can change which values the response holds.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeScheduledActionsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val scheduledUpdateGroupActions: List<ScheduledUpdateGroupAction>? = builder.scheduledUpdateGroupActions

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeScheduledActionsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var scheduledUpdateGroupActions: List<ScheduledUpdateGroupAction>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeScheduledActionsResponse = DescribeScheduledActionsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
