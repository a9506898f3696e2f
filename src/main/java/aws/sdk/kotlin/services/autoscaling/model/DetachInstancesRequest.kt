/*
 * Immutable input for detaching instances: a caller fills a Builder inside a lambda, and the
 * private constructor reads each Builder property once into a read-only field, so reassigning a
 * Builder property later does not change the built object.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DetachInstancesRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val instanceIds: List<String>? = builder.instanceIds
    public val shouldDecrementDesiredCapacity: Boolean? = builder.shouldDecrementDesiredCapacity

    public companion object {
        /**
         * DetachInstancesRequest { instanceIds = listOf("i-1") } runs the block on a fresh Builder
         * and builds it; properties the block leaves unset stay null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): DetachInstancesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var instanceIds: List<String>? = null
        public var shouldDecrementDesiredCapacity: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DetachInstancesRequest = DetachInstancesRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
