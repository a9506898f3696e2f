/*
 * Immutable result of a detach-instances call that holds an optional list of Activity records,
 * built through the same lambda-plus-Builder pattern as the request types.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DetachInstancesResponse private constructor(builder: Builder) {
    public val activities: List<Activity>? = builder.activities

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DetachInstancesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var activities: List<Activity>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DetachInstancesResponse = DetachInstancesResponse(this)

        /**
         * Returns the same Builder unchanged; no property is filled in or altered.
         */
        internal fun correctErrors(): Builder = this
    }
}
