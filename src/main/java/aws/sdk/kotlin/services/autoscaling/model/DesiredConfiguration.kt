/*
 * Holds two optional nested settings, a launch template spec and a mixed instances policy, set on
 * a Builder and fixed by build when invoke runs.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DesiredConfiguration private constructor(builder: Builder) {
    /**
     * build does not check the pair, so both, one or neither may be set; for example, an empty
     * block leaves both null.
     */
    public val launchTemplate: LaunchTemplateSpecification? = builder.launchTemplate
    public val mixedInstancesPolicy: MixedInstancesPolicy? = builder.mixedInstancesPolicy

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DesiredConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var launchTemplate: LaunchTemplateSpecification? = null
        public var mixedInstancesPolicy: MixedInstancesPolicy? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DesiredConfiguration = DesiredConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
