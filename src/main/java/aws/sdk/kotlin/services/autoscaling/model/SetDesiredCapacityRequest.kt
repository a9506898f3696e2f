/*
 * Names a group, the desired capacity to set and whether to honor the cooldown. Each value is read
 * from the Builder when build runs in invoke.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SetDesiredCapacityRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val desiredCapacity: Int? = builder.desiredCapacity
    /**
     * Boolean?: null means not set, which is kept apart from false.
     */
    public val honorCooldown: Boolean? = builder.honorCooldown

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): SetDesiredCapacityRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var desiredCapacity: Int? = null
        public var honorCooldown: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SetDesiredCapacityRequest = SetDesiredCapacityRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
