/*
 * Holds one instance's reported properties as read-only values, all nullable and null unless set.
 * The companion invoke creates a Builder, runs the caller's block on it, then calls build, which
 * hands the builder to the private constructor. Builder's constructor and build are internal but
 * marked @PublishedApi so the public inline invoke can call them from other modules.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Each property is read from the builder once, so reassigning a builder field after build leaves
 * this object unchanged.
 */
public class Instance private constructor(builder: Builder) {
    public val availabilityZone: String? = builder.availabilityZone
    public val healthStatus: String? = builder.healthStatus
    public val instanceId: String? = builder.instanceId
    public val instanceType: String? = builder.instanceType
    public val launchConfigurationName: String? = builder.launchConfigurationName
    public val launchTemplate: LaunchTemplateSpecification? = builder.launchTemplate
    public val lifecycleState: String? = builder.lifecycleState
    public val protectedFromScaleIn: Boolean? = builder.protectedFromScaleIn
    public val weightedCapacity: String? = builder.weightedCapacity

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Instance = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var availabilityZone: String? = null
        public var healthStatus: String? = null
        public var instanceId: String? = null
        public var instanceType: String? = null
        public var launchConfigurationName: String? = null
        public var launchTemplate: LaunchTemplateSpecification? = null
        public var lifecycleState: String? = null
        public var protectedFromScaleIn: Boolean? = null
        public var weightedCapacity: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Instance = Instance(this)

        /**
         * Replaces any earlier launchTemplate with a new one built only from this block; fields of
         * the previous value are not merged in.
         */
        public fun launchTemplate(block: LaunchTemplateSpecification.Builder.() -> Unit) {
            this.launchTemplate = LaunchTemplateSpecification(block)
        }

        /**
         * Returns the same builder unchanged; no field is checked or filled in.
         */
        internal fun correctErrors(): Builder = this
    }
}
