/*
 * Immutable set of instance selection criteria with twenty-three optional properties, read from a
 * Builder once at construction. Several are nested request objects or lists of typed values, and
 * any property the lambda leaves unset stays null.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds values only and does not check that properties agree with each other; for example, a type
 * named in both allowedInstanceTypes and excludedInstanceTypes is kept in both lists.
 */
public class InstanceRequirements private constructor(builder: Builder) {
    /**
     * Ranged criteria such as acceleratorCount, memoryMib and vCpuCount are held as their own
     * request objects rather than plain numbers, so each of these values is built and filled
     * separately.
     */
    public val acceleratorCount: AcceleratorCountRequest? = builder.acceleratorCount
    /**
     * Lists keep their given order and any duplicates, and an empty list stays distinct from null.
     */
    public val acceleratorManufacturers: List<AcceleratorManufacturer>? = builder.acceleratorManufacturers
    public val acceleratorNames: List<AcceleratorName>? = builder.acceleratorNames
    public val acceleratorTotalMemoryMib: AcceleratorTotalMemoryMiBRequest? = builder.acceleratorTotalMemoryMib
    public val acceleratorTypes: List<AcceleratorType>? = builder.acceleratorTypes
    /**
     * allowedInstanceTypes and excludedInstanceTypes are plain String lists, so their entries are
     * not checked against any fixed set here.
     */
    public val allowedInstanceTypes: List<String>? = builder.allowedInstanceTypes
    /**
     * bareMetal, burstablePerformance and localStorage are single typed values, while neighbours
     * such as localStorageTypes are lists of typed values.
     */
    public val bareMetal: BareMetal? = builder.bareMetal
    public val baselineEbsBandwidthMbps: BaselineEbsBandwidthMbpsRequest? = builder.baselineEbsBandwidthMbps
    public val burstablePerformance: BurstablePerformance? = builder.burstablePerformance
    public val cpuManufacturers: List<CpuManufacturer>? = builder.cpuManufacturers
    public val excludedInstanceTypes: List<String>? = builder.excludedInstanceTypes
    public val instanceGenerations: List<InstanceGeneration>? = builder.instanceGenerations
    public val localStorage: LocalStorage? = builder.localStorage
    public val localStorageTypes: List<LocalStorageType>? = builder.localStorageTypes
    public val memoryGiBPerVCpu: MemoryGiBPerVCpuRequest? = builder.memoryGiBPerVCpu
    public val memoryMib: MemoryMiBRequest? = builder.memoryMib
    public val networkBandwidthGbps: NetworkBandwidthGbpsRequest? = builder.networkBandwidthGbps
    public val networkInterfaceCount: NetworkInterfaceCountRequest? = builder.networkInterfaceCount
    /**
     * Both price percentages are plain Int? with no bounds applied here, so zero and negative
     * values pass through build() unchanged.
     */
    public val onDemandMaxPricePercentageOverLowestPrice: Int? = builder.onDemandMaxPricePercentageOverLowestPrice
    /**
     * Null means unset, which is distinct from an explicit false.
     */
    public val requireHibernateSupport: Boolean? = builder.requireHibernateSupport
    public val spotMaxPricePercentageOverLowestPrice: Int? = builder.spotMaxPricePercentageOverLowestPrice
    public val totalLocalStorageGb: TotalLocalStorageGbRequest? = builder.totalLocalStorageGb
    public val vCpuCount: VCpuCountRequest? = builder.vCpuCount

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InstanceRequirements = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var acceleratorCount: AcceleratorCountRequest? = null
        public var acceleratorManufacturers: List<AcceleratorManufacturer>? = null
        public var acceleratorNames: List<AcceleratorName>? = null
        public var acceleratorTotalMemoryMib: AcceleratorTotalMemoryMiBRequest? = null
        public var acceleratorTypes: List<AcceleratorType>? = null
        public var allowedInstanceTypes: List<String>? = null
        public var bareMetal: BareMetal? = null
        public var baselineEbsBandwidthMbps: BaselineEbsBandwidthMbpsRequest? = null
        public var burstablePerformance: BurstablePerformance? = null
        public var cpuManufacturers: List<CpuManufacturer>? = null
        public var excludedInstanceTypes: List<String>? = null
        public var instanceGenerations: List<InstanceGeneration>? = null
        public var localStorage: LocalStorage? = null
        public var localStorageTypes: List<LocalStorageType>? = null
        public var memoryGiBPerVCpu: MemoryGiBPerVCpuRequest? = null
        public var memoryMib: MemoryMiBRequest? = null
        public var networkBandwidthGbps: NetworkBandwidthGbpsRequest? = null
        public var networkInterfaceCount: NetworkInterfaceCountRequest? = null
        public var onDemandMaxPricePercentageOverLowestPrice: Int? = null
        public var requireHibernateSupport: Boolean? = null
        public var spotMaxPricePercentageOverLowestPrice: Int? = null
        public var totalLocalStorageGb: TotalLocalStorageGbRequest? = null
        public var vCpuCount: VCpuCountRequest? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InstanceRequirements = InstanceRequirements(this)

        internal fun correctErrors(): Builder = this
    }
}
