/*
 * Request model with a group name and a list of names, both nullable, set in a Builder block and
 * copied once into read-only properties by build.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchDeleteScheduledActionRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * Keeps the same list instance the builder held.
     */
    public val scheduledActionNames: List<String>? = builder.scheduledActionNames

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): BatchDeleteScheduledActionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var scheduledActionNames: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchDeleteScheduledActionRequest = BatchDeleteScheduledActionRequest(this)

        /**
         * Returns the builder with nothing changed.
         */
        internal fun correctErrors(): Builder = this
    }
}
