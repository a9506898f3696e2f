/*
 * An immutable request value naming a group, a list of instance IDs and a protection flag. It is
 * filled in through the Builder and fixed when build hands the builder to the private constructor.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SetInstanceProtectionRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * Holds the same list object the builder held, so a mutable list changed after build is seen
     * through this property too.
     */
    public val instanceIds: List<String>? = builder.instanceIds
    public val protectedFromScaleIn: Boolean? = builder.protectedFromScaleIn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): SetInstanceProtectionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var instanceIds: List<String>? = null
        public var protectedFromScaleIn: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SetInstanceProtectionRequest = SetInstanceProtectionRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
