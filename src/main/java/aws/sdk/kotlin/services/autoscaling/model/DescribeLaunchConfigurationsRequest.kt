/*
 * Holds three optional query values on an immutable request. invoke creates a Builder, runs the
 * block, and build reads each builder field once. For example, a block that sets only maxRecords =
 * 50 yields a request whose names and token are null and whose limit is 50.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeLaunchConfigurationsRequest private constructor(builder: Builder) {
    public val launchConfigurationNames: List<String>? = builder.launchConfigurationNames
    public val maxRecords: Int? = builder.maxRecords
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeLaunchConfigurationsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var launchConfigurationNames: List<String>? = null
        public var maxRecords: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeLaunchConfigurationsRequest = DescribeLaunchConfigurationsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
