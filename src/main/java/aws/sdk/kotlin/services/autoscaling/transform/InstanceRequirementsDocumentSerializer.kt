/*
 * Writes an InstanceRequirements model as a form-URL-encoded request struct. Each of the 23
 * properties is written only when non-null, in the order of the statements in the serializeStruct
 * block. Scalar and enum properties become single fields, with enums written as their value text.
 * Struct-valued properties are written by a dedicated struct serializer. List properties go
 * through listField, either with a list serializer object built from the whole input or with an
 * inline loop that writes each element as a string.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.InstanceRequirements
import aws.sdk.kotlin.services.autoscaling.serde.serializeMemoryGibPerVCpuRequestDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Null properties produce no output, so an InstanceRequirements with every property null yields an
 * empty struct.
 */
internal fun serializeInstanceRequirementsDocument(serializer: Serializer, input: InstanceRequirements) {
    val ACCELERATORCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("AcceleratorCount"))
    val ACCELERATORMANUFACTURERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AcceleratorManufacturers"))
    val ACCELERATORNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AcceleratorNames"))
    val ACCELERATORTOTALMEMORYMIB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("AcceleratorTotalMemoryMiB"))
    val ACCELERATORTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AcceleratorTypes"))
    val ALLOWEDINSTANCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AllowedInstanceTypes"))
    val BAREMETAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("BareMetal"))
    val BASELINEEBSBANDWIDTHMBPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("BaselineEbsBandwidthMbps"))
    val BURSTABLEPERFORMANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("BurstablePerformance"))
    val CPUMANUFACTURERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("CpuManufacturers"))
    val EXCLUDEDINSTANCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ExcludedInstanceTypes"))
    val INSTANCEGENERATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("InstanceGenerations"))
    val LOCALSTORAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("LocalStorage"))
    val LOCALSTORAGETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("LocalStorageTypes"))
    val MEMORYGIBPERVCPU_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("MemoryGiBPerVCpu"))
    val MEMORYMIB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("MemoryMiB"))
    val NETWORKBANDWIDTHGBPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("NetworkBandwidthGbps"))
    val NETWORKINTERFACECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("NetworkInterfaceCount"))
    val ONDEMANDMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("OnDemandMaxPricePercentageOverLowestPrice"))
    val REQUIREHIBERNATESUPPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("RequireHibernateSupport"))
    val SPOTMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("SpotMaxPricePercentageOverLowestPrice"))
    val TOTALLOCALSTORAGEGB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("TotalLocalStorageGB"))
    val VCPUCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("VCpuCount"))
    // All 23 fields are registered under the InstanceRequirements name without a namespace trait.
    // The order fields are written in comes from the statements below, not from this registration
    // order.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("InstanceRequirements"))
        field(ACCELERATORCOUNT_DESCRIPTOR)
        field(ACCELERATORMANUFACTURERS_DESCRIPTOR)
        field(ACCELERATORNAMES_DESCRIPTOR)
        field(ACCELERATORTOTALMEMORYMIB_DESCRIPTOR)
        field(ACCELERATORTYPES_DESCRIPTOR)
        field(ALLOWEDINSTANCETYPES_DESCRIPTOR)
        field(BAREMETAL_DESCRIPTOR)
        field(BASELINEEBSBANDWIDTHMBPS_DESCRIPTOR)
        field(BURSTABLEPERFORMANCE_DESCRIPTOR)
        field(CPUMANUFACTURERS_DESCRIPTOR)
        field(EXCLUDEDINSTANCETYPES_DESCRIPTOR)
        field(INSTANCEGENERATIONS_DESCRIPTOR)
        field(LOCALSTORAGE_DESCRIPTOR)
        field(LOCALSTORAGETYPES_DESCRIPTOR)
        field(MEMORYGIBPERVCPU_DESCRIPTOR)
        field(MEMORYMIB_DESCRIPTOR)
        field(NETWORKBANDWIDTHGBPS_DESCRIPTOR)
        field(NETWORKINTERFACECOUNT_DESCRIPTOR)
        field(ONDEMANDMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR)
        field(REQUIREHIBERNATESUPPORT_DESCRIPTOR)
        field(SPOTMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR)
        field(TOTALLOCALSTORAGEGB_DESCRIPTOR)
        field(VCPUCOUNT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Struct-valued properties pass the value together with a serializer for that struct, so
        // its members are written as part of this field.
        input.acceleratorCount?.let { field(ACCELERATORCOUNT_DESCRIPTOR, it, AcceleratorCountRequestSerializer) }
        // These list fields check for null themselves and then pass a serializer object built from
        // the whole input, not from the list; that object writes the elements.
        if (input.acceleratorManufacturers != null) listField(ACCELERATORMANUFACTURERS_DESCRIPTOR, AcceleratorManufacturersSerializer(input))
        if (input.acceleratorNames != null) listField(ACCELERATORNAMES_DESCRIPTOR, AcceleratorNamesSerializer(input))
        input.acceleratorTotalMemoryMib?.let { field(ACCELERATORTOTALMEMORYMIB_DESCRIPTOR, it, AcceleratorTotalMemoryMiBRequestSerializer) }
        if (input.acceleratorTypes != null) listField(ACCELERATORTYPES_DESCRIPTOR, AcceleratorTypesSerializer(input))
        if (input.allowedInstanceTypes != null) listField(ALLOWEDINSTANCETYPES_DESCRIPTOR, AllowedInstanceTypesSerializer(input))
        // Enum properties are sent as the text held in their value property, not as the Kotlin
        // constant name.
        input.bareMetal?.let { field(BAREMETAL_DESCRIPTOR, it.value) }
        input.baselineEbsBandwidthMbps?.let { field(BASELINEEBSBANDWIDTHMBPS_DESCRIPTOR, it, BaselineEbsBandwidthMbpsRequestSerializer) }
        input.burstablePerformance?.let { field(BURSTABLEPERFORMANCE_DESCRIPTOR, it.value) }
        // Inline list form: each element becomes one member written from its value text, so two
        // manufacturers give two members. An empty but non-null list still calls listField with no
        // members, while a null list writes nothing.
        input.cpuManufacturers?.let { values ->
            listField(CPUMANUFACTURERS_DESCRIPTOR) {
                for (el0 in values) serializeString(el0.value)
            }
        }
        input.excludedInstanceTypes?.let { values ->
            listField(EXCLUDEDINSTANCETYPES_DESCRIPTOR) {
                // Excluded instance types are plain strings, so each element is written directly
                // without .value.
                for (el0 in values) serializeString(el0)
            }
        }
        input.instanceGenerations?.let { values ->
            listField(INSTANCEGENERATIONS_DESCRIPTOR) {
                for (el0 in values) serializeString(el0.value)
            }
        }
        input.localStorage?.let { field(LOCALSTORAGE_DESCRIPTOR, it.value) }
        if (input.localStorageTypes != null) listField(LOCALSTORAGETYPES_DESCRIPTOR, LocalStorageTypesSerializer(input))
        // MemoryGiBPerVCpu is the one struct field written through a function reference,
        // serializeMemoryGibPerVCpuRequestDocument, rather than a RequestSerializer object like
        // its neighbours.
        input.memoryGiBPerVCpu?.let { field(MEMORYGIBPERVCPU_DESCRIPTOR, it, ::serializeMemoryGibPerVCpuRequestDocument) }
        input.memoryMib?.let { field(MEMORYMIB_DESCRIPTOR, it, MemoryMiBRequestSerializer) }
        input.networkBandwidthGbps?.let { field(NETWORKBANDWIDTHGBPS_DESCRIPTOR, it, NetworkBandwidthGbpsRequestSerializer) }
        input.networkInterfaceCount?.let { field(NETWORKINTERFACECOUNT_DESCRIPTOR, it, NetworkInterfaceCountRequestSerializer) }
        // The two price percentages are plain Ints written as single fields. Zero is non-null and
        // is still written; for example, spotMaxPricePercentageOverLowestPrice = 0 produces that
        // field with 0.
        input.onDemandMaxPricePercentageOverLowestPrice?.let { field(ONDEMANDMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR, it) }
        // requireHibernateSupport = false is still written, since only null is skipped.
        input.requireHibernateSupport?.let { field(REQUIREHIBERNATESUPPORT_DESCRIPTOR, it) }
        input.spotMaxPricePercentageOverLowestPrice?.let { field(SPOTMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR, it) }
        input.totalLocalStorageGb?.let { field(TOTALLOCALSTORAGEGB_DESCRIPTOR, it, TotalLocalStorageGbRequestSerializer) }
        // VCpuCount is written last, and the struct is closed when the serializeStruct block
        // returns.
        input.vCpuCount?.let { field(VCPUCOUNT_DESCRIPTOR, it, VCpuCountRequestSerializer) }
    }
}
