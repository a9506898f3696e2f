/*
 * An immutable request value carrying many settings of one group at once: twenty-one optional
 * fields, each copied from the Builder by the private constructor. Callers configure it in the
 * companion invoke block, and any field left unassigned stays null in the request. build performs
 * no checks within or across fields.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateAutoScalingGroupRequest private constructor(builder: Builder) {
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val availabilityZones: List<String>? = builder.availabilityZones
    public val capacityRebalance: Boolean? = builder.capacityRebalance
    public val context: String? = builder.context
    public val defaultCooldown: Int? = builder.defaultCooldown
    public val defaultInstanceWarmup: Int? = builder.defaultInstanceWarmup
    public val desiredCapacity: Int? = builder.desiredCapacity
    public val desiredCapacityType: String? = builder.desiredCapacityType
    public val healthCheckGracePeriod: Int? = builder.healthCheckGracePeriod
    public val healthCheckType: String? = builder.healthCheckType
    public val launchConfigurationName: String? = builder.launchConfigurationName
    /**
     * launchTemplate, launchConfigurationName and mixedInstancesPolicy are independent fields, and
     * build accepts any combination of them, including all or none.
     */
    public val launchTemplate: LaunchTemplateSpecification? = builder.launchTemplate
    public val maxInstanceLifetime: Int? = builder.maxInstanceLifetime
    /**
     * min, max and desired are not checked against each other: minSize 5, maxSize 2 and
     * desiredCapacity 10 all pass through unchanged.
     */
    public val maxSize: Int? = builder.maxSize
    public val minSize: Int? = builder.minSize
    public val mixedInstancesPolicy: MixedInstancesPolicy? = builder.mixedInstancesPolicy
    public val newInstancesProtectedFromScaleIn: Boolean? = builder.newInstancesProtectedFromScaleIn
    public val placementGroup: String? = builder.placementGroup
    public val serviceLinkedRoleArn: String? = builder.serviceLinkedRoleArn
    /**
     * List references are stored as given, so a mutable list changed after build is seen here too.
     */
    public val terminationPolicies: List<String>? = builder.terminationPolicies
    public val vpcZoneIdentifier: String? = builder.vpcZoneIdentifier

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateAutoScalingGroupRequest = Builder().apply(block).build()
    }

    /**
     * Every field starts null, and each assignment in the invoke block overwrites the previous
     * one, so the last write wins.
     */
    @SdkDsl
    public class Builder {
        public var autoScalingGroupName: String? = null
        public var availabilityZones: List<String>? = null
        public var capacityRebalance: Boolean? = null
        public var context: String? = null
        public var defaultCooldown: Int? = null
        public var defaultInstanceWarmup: Int? = null
        public var desiredCapacity: Int? = null
        public var desiredCapacityType: String? = null
        public var healthCheckGracePeriod: Int? = null
        public var healthCheckType: String? = null
        public var launchConfigurationName: String? = null
        public var launchTemplate: LaunchTemplateSpecification? = null
        public var maxInstanceLifetime: Int? = null
        public var maxSize: Int? = null
        public var minSize: Int? = null
        public var mixedInstancesPolicy: MixedInstancesPolicy? = null
        public var newInstancesProtectedFromScaleIn: Boolean? = null
        public var placementGroup: String? = null
        public var serviceLinkedRoleArn: String? = null
        public var terminationPolicies: List<String>? = null
        public var vpcZoneIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateAutoScalingGroupRequest = UpdateAutoScalingGroupRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
