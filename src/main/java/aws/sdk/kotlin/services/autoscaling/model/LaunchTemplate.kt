/*
 * Pairs one launch template specification with an optional list of overrides. Both are copied from
 * a Builder filled in the invoke lambda, and either may be null if unset.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class LaunchTemplate private constructor(builder: Builder) {
    public val launchTemplateSpecification: LaunchTemplateSpecification? = builder.launchTemplateSpecification
    public val overrides: List<LaunchTemplateOverrides>? = builder.overrides

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): LaunchTemplate = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var launchTemplateSpecification: LaunchTemplateSpecification? = null
        public var overrides: List<LaunchTemplateOverrides>? = null

        @PublishedApi
        internal constructor()

        /**
         * Passes this builder to the private constructor, which reads both properties once.
         */
        @PublishedApi
        internal fun build(): LaunchTemplate = LaunchTemplate(this)

        internal fun correctErrors(): Builder = this
    }
}
