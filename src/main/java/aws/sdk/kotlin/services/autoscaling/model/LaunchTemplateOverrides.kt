/*
 * Bundles five optional override values, including a nested LaunchTemplateSpecification and
 * InstanceRequirements, into a read-only object. The caller sets them on a Builder inside the
 * companion's invoke lambda, and the private constructor copies each one.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class LaunchTemplateOverrides private constructor(builder: Builder) {
    public val imageId: String? = builder.imageId
    public val instanceRequirements: InstanceRequirements? = builder.instanceRequirements
    public val instanceType: String? = builder.instanceType
    public val launchTemplateSpecification: LaunchTemplateSpecification? = builder.launchTemplateSpecification
    /**
     * Kept as a String rather than a number: no parsing or range check happens here, so any text
     * the caller assigns is carried through unchanged.
     */
    public val weightedCapacity: String? = builder.weightedCapacity

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): LaunchTemplateOverrides = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var imageId: String? = null
        public var instanceRequirements: InstanceRequirements? = null
        public var instanceType: String? = null
        public var launchTemplateSpecification: LaunchTemplateSpecification? = null
        public var weightedCapacity: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LaunchTemplateOverrides = LaunchTemplateOverrides(this)

        internal fun correctErrors(): Builder = this
    }
}
