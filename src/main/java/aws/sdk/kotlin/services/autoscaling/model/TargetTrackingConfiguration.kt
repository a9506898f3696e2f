package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An immutable configuration value grouping a target number, a scale-in flag and two alternative
 * metric specifications. It is filled in through the Builder and frozen by build.
 */
public class TargetTrackingConfiguration private constructor(builder: Builder) {
    /**
     * build does not require exactly one of the two metric specifications: both, one or neither
     * may be set, and each is kept as given.
     */
    public val customizedMetricSpecification: CustomizedMetricSpecification? = builder.customizedMetricSpecification
    public val disableScaleIn: Boolean? = builder.disableScaleIn
    public val predefinedMetricSpecification: PredefinedMetricSpecification? = builder.predefinedMetricSpecification
    /**
     * A Double, so fractional targets like 50.5 are kept as set.
     */
    public val targetValue: Double? = builder.targetValue

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TargetTrackingConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var customizedMetricSpecification: CustomizedMetricSpecification? = null
        public var disableScaleIn: Boolean? = null
        public var predefinedMetricSpecification: PredefinedMetricSpecification? = null
        public var targetValue: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TargetTrackingConfiguration = TargetTrackingConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
