/*
 * Identifies a launch template by id, name and version. All three are optional strings that a
 * Builder collects in the invoke lambda and the private constructor copies into vals.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class LaunchTemplateSpecification private constructor(builder: Builder) {
    public val launchTemplateId: String? = builder.launchTemplateId
    public val launchTemplateName: String? = builder.launchTemplateName
    /**
     * A String, not an Int, so any text is accepted as set; null when the caller leaves it out.
     */
    public val version: String? = builder.version

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): LaunchTemplateSpecification = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var launchTemplateId: String? = null
        public var launchTemplateName: String? = null
        public var version: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LaunchTemplateSpecification = LaunchTemplateSpecification(this)

        internal fun correctErrors(): Builder = this
    }
}
