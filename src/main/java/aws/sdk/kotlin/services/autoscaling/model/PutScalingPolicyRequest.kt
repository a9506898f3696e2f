/*
 * Gathers every input for a put-scaling-policy call: simple and step adjustment settings, target
 * tracking and predictive configurations, cooldown, warmup and the enabled flag. A caller sets
 * only the fields that apply on the Builder inside invoke. Build then passes the builder to the
 * private constructor, which copies all fourteen values into read-only properties. Nothing here
 * ties policyType to the configuration that is set, so any combination of fields builds.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutScalingPolicyRequest private constructor(builder: Builder) {
    public val adjustmentType: String? = builder.adjustmentType
    public val autoScalingGroupName: String? = builder.autoScalingGroupName
    public val cooldown: Int? = builder.cooldown
    /**
     * Boolean? has three states: null means the caller left it unset, which is distinct from an
     * explicit false.
     */
    public val enabled: Boolean? = builder.enabled
    public val estimatedInstanceWarmup: Int? = builder.estimatedInstanceWarmup
    public val metricAggregationType: String? = builder.metricAggregationType
    public val minAdjustmentMagnitude: Int? = builder.minAdjustmentMagnitude
    public val minAdjustmentStep: Int? = builder.minAdjustmentStep
    public val policyName: String? = builder.policyName
    public val policyType: String? = builder.policyType
    public val predictiveScalingConfiguration: PredictiveScalingConfiguration? = builder.predictiveScalingConfiguration
    public val scalingAdjustment: Int? = builder.scalingAdjustment
    /**
     * Shares the builder's list object. An empty list and null are kept apart, and the order of
     * the step adjustments is preserved as given.
     */
    public val stepAdjustments: List<StepAdjustment>? = builder.stepAdjustments
    public val targetTrackingConfiguration: TargetTrackingConfiguration? = builder.targetTrackingConfiguration

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PutScalingPolicyRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var adjustmentType: String? = null
        public var autoScalingGroupName: String? = null
        public var cooldown: Int? = null
        public var enabled: Boolean? = null
        public var estimatedInstanceWarmup: Int? = null
        public var metricAggregationType: String? = null
        public var minAdjustmentMagnitude: Int? = null
        public var minAdjustmentStep: Int? = null
        public var policyName: String? = null
        public var policyType: String? = null
        public var predictiveScalingConfiguration: PredictiveScalingConfiguration? = null
        public var scalingAdjustment: Int? = null
        public var stepAdjustments: List<StepAdjustment>? = null
        public var targetTrackingConfiguration: TargetTrackingConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutScalingPolicyRequest = PutScalingPolicyRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
