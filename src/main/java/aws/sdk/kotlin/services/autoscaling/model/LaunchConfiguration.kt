/*
 * Holds a read-only snapshot of launch configuration settings. A caller fills a mutable Builder
 * inside the companion's invoke lambda, then build passes that builder to the private constructor,
 * which copies each of the twenty properties once into a read-only val. Every field is nullable
 * and stays null when the lambda does not set it. Nothing is checked or defaulted along the way.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class LaunchConfiguration private constructor(builder: Builder) {
    public val associatePublicIpAddress: Boolean? = builder.associatePublicIpAddress
    /**
     * Holds the same list reference the builder had at build time; the val cannot be reassigned,
     * but the list is whatever object the caller supplied.
     */
    public val blockDeviceMappings: List<BlockDeviceMapping>? = builder.blockDeviceMappings
    public val classicLinkVpcId: String? = builder.classicLinkVpcId
    public val classicLinkVpcSecurityGroups: List<String>? = builder.classicLinkVpcSecurityGroups
    public val createdTime: Instant? = builder.createdTime
    public val ebsOptimized: Boolean? = builder.ebsOptimized
    public val iamInstanceProfile: String? = builder.iamInstanceProfile
    public val imageId: String? = builder.imageId
    public val instanceMonitoring: InstanceMonitoring? = builder.instanceMonitoring
    public val instanceType: String? = builder.instanceType
    public val kernelId: String? = builder.kernelId
    public val keyName: String? = builder.keyName
    public val launchConfigurationArn: String? = builder.launchConfigurationArn
    public val launchConfigurationName: String? = builder.launchConfigurationName
    public val metadataOptions: InstanceMetadataOptions? = builder.metadataOptions
    public val placementTenancy: String? = builder.placementTenancy
    public val ramdiskId: String? = builder.ramdiskId
    public val securityGroups: List<String>? = builder.securityGroups
    public val spotPrice: String? = builder.spotPrice
    public val userData: String? = builder.userData

    public companion object {
        /**
         * Creates a fresh Builder, runs block on it as receiver, then builds; e.g.
         * LaunchConfiguration { imageId = x } yields an object whose imageId is x and whose other
         * nineteen fields are null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): LaunchConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var associatePublicIpAddress: Boolean? = null
        public var blockDeviceMappings: List<BlockDeviceMapping>? = null
        public var classicLinkVpcId: String? = null
        public var classicLinkVpcSecurityGroups: List<String>? = null
        public var createdTime: Instant? = null
        public var ebsOptimized: Boolean? = null
        public var iamInstanceProfile: String? = null
        public var imageId: String? = null
        public var instanceMonitoring: InstanceMonitoring? = null
        public var instanceType: String? = null
        public var kernelId: String? = null
        public var keyName: String? = null
        public var launchConfigurationArn: String? = null
        public var launchConfigurationName: String? = null
        public var metadataOptions: InstanceMetadataOptions? = null
        public var placementTenancy: String? = null
        public var ramdiskId: String? = null
        public var securityGroups: List<String>? = null
        public var spotPrice: String? = null
        public var userData: String? = null

        /**
         * Internal but published, so the public inline invoke can call it even though its body is
         * inlined into callers outside the module.
         */
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LaunchConfiguration = LaunchConfiguration(this)

        /**
         * Returns this builder without changing any field.
         */
        internal fun correctErrors(): Builder = this
    }
}
