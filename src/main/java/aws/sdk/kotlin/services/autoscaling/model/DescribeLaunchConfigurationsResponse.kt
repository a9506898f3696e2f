/*
 * Holds an optional list of launch configuration records and an optional token, both fixed when
 * build hands the Builder to the private constructor. The Builder constructor is internal, so code
 * outside the module gets instances only through the companion invoke.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeLaunchConfigurationsResponse private constructor(builder: Builder) {
    public val launchConfigurations: List<LaunchConfiguration>? = builder.launchConfigurations
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeLaunchConfigurationsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var launchConfigurations: List<LaunchConfiguration>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeLaunchConfigurationsResponse = DescribeLaunchConfigurationsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
