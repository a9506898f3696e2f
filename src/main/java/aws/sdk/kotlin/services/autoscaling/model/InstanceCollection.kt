/*
 * Immutable group made of an instanceIds list together with single availabilityZone,
 * availabilityZoneId, instanceType, marketType and subnetId values. All six are optional and are
 * read from the Builder once at construction.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InstanceCollection private constructor(builder: Builder) {
    public val availabilityZone: String? = builder.availabilityZone
    /**
     * availabilityZone and availabilityZoneId are separate fields, so setting one does not fill in
     * the other.
     */
    public val availabilityZoneId: String? = builder.availabilityZoneId
    public val instanceIds: List<String>? = builder.instanceIds
    public val instanceType: String? = builder.instanceType
    /**
     * marketType is a plain String, so any value is kept exactly as given.
     */
    public val marketType: String? = builder.marketType
    public val subnetId: String? = builder.subnetId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InstanceCollection = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var availabilityZone: String? = null
        public var availabilityZoneId: String? = null
        public var instanceIds: List<String>? = null
        public var instanceType: String? = null
        public var marketType: String? = null
        public var subnetId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InstanceCollection = InstanceCollection(this)

        internal fun correctErrors(): Builder = this
    }
}
