/*
 * Immutable result holding an optional Activity list, built the same way as EnterStandbyResponse;
 * the two classes share a shape but are separate types.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ExitStandbyResponse private constructor(builder: Builder) {
    public val activities: List<Activity>? = builder.activities

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ExitStandbyResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Starts null, so a block that never assigns it yields a response with null activities.
         */
        public var activities: List<Activity>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExitStandbyResponse = ExitStandbyResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
