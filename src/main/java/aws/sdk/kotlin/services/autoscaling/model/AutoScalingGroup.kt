/*
 * Read-only snapshot of a group with thirty-four optional fields: scalars, one Instant, nested
 * models and lists of them. The companion invoke creates a Builder, applies the caller's block and
 * calls build, which reads every builder var exactly once into the matching val. Fields the block
 * never sets stay null, and the result has no setters.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The private constructor leaves invoke as the only way to build one, and each property copies its
 * builder var at that moment.
 */
public class AutoScalingGroup private constructor(builder: Builder) {
    public val autoScalingGroupArn: String? = builder.autoScalingGroupArn
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    /**
     * Like every list property here, this keeps the builder's list instance; build makes no copy,
     * so a mutable list passed in is shared.
     */
    public val availabilityZones: List<String>? = builder.availabilityZones
    public val capacityRebalance: Boolean? = builder.capacityRebalance
    public val context: String? = builder.context
    /**
     * Instant comes from the smithy runtime time package.
     */
    public val createdTime: Instant? = builder.createdTime
    public val defaultCooldown: Int? = builder.defaultCooldown
    public val defaultInstanceWarmup: Int? = builder.defaultInstanceWarmup
    /**
     * Int? fields keep null apart from zero, so an unset count reads as null, not 0.
     */
    public val desiredCapacity: Int? = builder.desiredCapacity
    public val desiredCapacityType: String? = builder.desiredCapacityType
    public val enabledMetrics: List<EnabledMetric>? = builder.enabledMetrics
    public val healthCheckGracePeriod: Int? = builder.healthCheckGracePeriod
    public val healthCheckType: String? = builder.healthCheckType
    public val instances: List<Instance>? = builder.instances
    public val launchConfigurationName: String? = builder.launchConfigurationName
    /**
     * Nested models are stored by reference, just as the lists are.
     */
    public val launchTemplate: LaunchTemplateSpecification? = builder.launchTemplate
    public val loadBalancerNames: List<String>? = builder.loadBalancerNames
    public val maxInstanceLifetime: Int? = builder.maxInstanceLifetime
    public val maxSize: Int? = builder.maxSize
    public val minSize: Int? = builder.minSize
    public val mixedInstancesPolicy: MixedInstancesPolicy? = builder.mixedInstancesPolicy
    /**
     * A nullable Boolean; null is not the same as false.
     */
    public val newInstancesProtectedFromScaleIn: Boolean? = builder.newInstancesProtectedFromScaleIn
    public val placementGroup: String? = builder.placementGroup
    public val predictedCapacity: Int? = builder.predictedCapacity
    public val serviceLinkedRoleArn: String? = builder.serviceLinkedRoleArn
    public val status: String? = builder.status
    public val suspendedProcesses: List<SuspendedProcess>? = builder.suspendedProcesses
    public val tags: List<TagDescription>? = builder.tags
    public val targetGroupArNs: List<String>? = builder.targetGroupArNs
    public val terminationPolicies: List<String>? = builder.terminationPolicies
    public val trafficSources: List<TrafficSourceIdentifier>? = builder.trafficSources
    public val vpcZoneIdentifier: String? = builder.vpcZoneIdentifier
    public val warmPoolConfiguration: WarmPoolConfiguration? = builder.warmPoolConfiguration
    public val warmPoolSize: Int? = builder.warmPoolSize

    public companion object {
        /**
         * Builder().apply(block).build(): the block runs against a fresh builder, so nothing
         * carries over between calls.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): AutoScalingGroup = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoScalingGroupArn: String? = null
        public var autoScalingGroupName: String? = null
        public var availabilityZones: List<String>? = null
        public var capacityRebalance: Boolean? = null
        public var context: String? = null
        public var createdTime: Instant? = null
        public var defaultCooldown: Int? = null
        public var defaultInstanceWarmup: Int? = null
        public var desiredCapacity: Int? = null
        public var desiredCapacityType: String? = null
        public var enabledMetrics: List<EnabledMetric>? = null
        public var healthCheckGracePeriod: Int? = null
        public var healthCheckType: String? = null
        public var instances: List<Instance>? = null
        public var launchConfigurationName: String? = null
        public var launchTemplate: LaunchTemplateSpecification? = null
        public var loadBalancerNames: List<String>? = null
        public var maxInstanceLifetime: Int? = null
        public var maxSize: Int? = null
        public var minSize: Int? = null
        public var mixedInstancesPolicy: MixedInstancesPolicy? = null
        public var newInstancesProtectedFromScaleIn: Boolean? = null
        public var placementGroup: String? = null
        public var predictedCapacity: Int? = null
        public var serviceLinkedRoleArn: String? = null
        public var status: String? = null
        public var suspendedProcesses: List<SuspendedProcess>? = null
        public var tags: List<TagDescription>? = null
        public var targetGroupArNs: List<String>? = null
        public var terminationPolicies: List<String>? = null
        public var trafficSources: List<TrafficSourceIdentifier>? = null
        public var vpcZoneIdentifier: String? = null
        public var warmPoolConfiguration: WarmPoolConfiguration? = null
        public var warmPoolSize: Int? = null

        @PublishedApi
        internal constructor()

        /**
         * Called once per invoke and passes the builder itself to the private constructor.
         */
        @PublishedApi
        internal fun build(): AutoScalingGroup = AutoScalingGroup(this)

        /**
         * Returns this with no field changed.
         */
        internal fun correctErrors(): Builder = this
    }
}
