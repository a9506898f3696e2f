/*
 * Reads one InstanceRequirements XML structure from a Deserializer and returns it as an
 * InstanceRequirements value. The function first declares a field descriptor for each child
 * element and registers them all in one object descriptor. It then walks the structure's children
 * in whatever order they arrive and routes each one to a builder property. Scalars and enums are
 * read inline, lists are gathered by nested element loops, and nested range structures go to their
 * own document deserializers, which read from the same deserializer and so move the shared input
 * forward. After the last child, the builder goes through correctErrors and is built.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AcceleratorManufacturer
import aws.sdk.kotlin.services.autoscaling.model.AcceleratorName
import aws.sdk.kotlin.services.autoscaling.model.AcceleratorType
import aws.sdk.kotlin.services.autoscaling.model.BareMetal
import aws.sdk.kotlin.services.autoscaling.model.BurstablePerformance
import aws.sdk.kotlin.services.autoscaling.model.CpuManufacturer
import aws.sdk.kotlin.services.autoscaling.model.InstanceGeneration
import aws.sdk.kotlin.services.autoscaling.model.InstanceRequirements
import aws.sdk.kotlin.services.autoscaling.model.LocalStorage
import aws.sdk.kotlin.services.autoscaling.model.LocalStorageType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.deserializeList

/**
 * The caller passes a deserializer whose next value is this structure. All descriptors are locals,
 * so they are rebuilt on every call rather than shared between calls.
 */
fun deserializeInstanceRequirementsDocument(deserializer: Deserializer): InstanceRequirements {
    // Every child element that is absent from the input leaves its builder property unassigned, so
    // the result reflects only what the document actually contained.
    val builder = InstanceRequirements.Builder()
    // The serial kind tells the deserializer how to read each element: Struct for the nested range
    // types, List for repeated values, and Enum, Integer or Boolean for scalars. Each
    // XmlSerialName must match the element name exactly, including case.
    val ACCELERATORCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("AcceleratorCount"))
    val ACCELERATORMANUFACTURERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("AcceleratorManufacturers"))
    val ACCELERATORNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("AcceleratorNames"))
    val ACCELERATORTOTALMEMORYMIB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("AcceleratorTotalMemoryMiB"))
    val ACCELERATORTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("AcceleratorTypes"))
    val ALLOWEDINSTANCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("AllowedInstanceTypes"))
    val BAREMETAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("BareMetal"))
    val BASELINEEBSBANDWIDTHMBPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("BaselineEbsBandwidthMbps"))
    val BURSTABLEPERFORMANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("BurstablePerformance"))
    val CPUMANUFACTURERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("CpuManufacturers"))
    val EXCLUDEDINSTANCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("ExcludedInstanceTypes"))
    val INSTANCEGENERATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("InstanceGenerations"))
    val LOCALSTORAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("LocalStorage"))
    val LOCALSTORAGETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("LocalStorageTypes"))
    val MEMORYGIBPERVCPU_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("MemoryGiBPerVCpu"))
    val MEMORYMIB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("MemoryMiB"))
    val NETWORKBANDWIDTHGBPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("NetworkBandwidthGbps"))
    val NETWORKINTERFACECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("NetworkInterfaceCount"))
    val ONDEMANDMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("OnDemandMaxPricePercentageOverLowestPrice"))
    val REQUIREHIBERNATESUPPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("RequireHibernateSupport"))
    val SPOTMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("SpotMaxPricePercentageOverLowestPrice"))
    val TOTALLOCALSTORAGEGB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("TotalLocalStorageGB"))
    val VCPUCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("VCpuCount"))
    // The object descriptor binds the outer element name and namespace to the fields. A descriptor
    // that is not registered here with field() cannot be reported by findNextFieldIndex. Adding a
    // child therefore needs a descriptor, a field() call and a matching when branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InstanceRequirements"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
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
    // deserializeStruct opens the structure described by OBJ_DESCRIPTOR, and the lambda runs with
    // the struct iterator as receiver, which is where findNextFieldIndex, skipValue and the scalar
    // readers come from.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass handles exactly one child element. Because routing is by index rather than by
        // position, children may appear in any order.
        loop@while (true) {
            // The index returned here is compared against each descriptor's index. If a child
            // appears twice, the later assignment replaces the earlier one, and for lists the
            // second list replaces the first instead of being appended.
            when (findNextFieldIndex()) {
                // Nested structures are not parsed here. The helper consumes the whole
                // AcceleratorCount element from the same deserializer before the loop asks for the
                // next field.
                ACCELERATORCOUNT_DESCRIPTOR.index -> builder.acceleratorCount = deserializeAcceleratorCountRequestDocument(deserializer)
                // Every list branch follows one pattern: create an empty mutable list, loop while
                // elements remain, convert each present element and add it, then return the list
                // as the lambda result that the builder stores.
                ACCELERATORMANUFACTURERS_DESCRIPTOR.index -> builder.acceleratorManufacturers = deserializer.deserializeList(ACCELERATORMANUFACTURERS_DESCRIPTOR) {
                    val col0 = mutableListOf<AcceleratorManufacturer>()
                    while (hasNextElement()) {
                        // nextHasValue separates real elements from null ones. For elements a,
                        // null, b, the list ends with two entries: a and b.
                        val el0 = if (nextHasValue()) {
                            AcceleratorManufacturer.fromValue(deserializeString())
                        } else {
                            // The null must still be consumed before continuing, or the next
                            // hasNextElement call would see the same null element again. The
                            // continue then skips the add below.
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // Same list pattern as the manufacturers branch, with each present element's text
                // converted to AcceleratorName through fromValue.
                ACCELERATORNAMES_DESCRIPTOR.index -> builder.acceleratorNames = deserializer.deserializeList(ACCELERATORNAMES_DESCRIPTOR) {
                    val col0 = mutableListOf<AcceleratorName>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            AcceleratorName.fromValue(deserializeString())
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // As with AcceleratorCount, the total-memory range is read by its own helper,
                // which leaves the input positioned after that element.
                ACCELERATORTOTALMEMORYMIB_DESCRIPTOR.index -> builder.acceleratorTotalMemoryMib = deserializeAcceleratorTotalMemoryMiBRequestDocument(deserializer)
                ACCELERATORTYPES_DESCRIPTOR.index -> builder.acceleratorTypes = deserializer.deserializeList(ACCELERATORTYPES_DESCRIPTOR) {
                    val col0 = mutableListOf<AcceleratorType>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            AcceleratorType.fromValue(deserializeString())
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // Allowed instance types stay as plain strings with no enum conversion, so any
                // text value is kept as given.
                ALLOWEDINSTANCETYPES_DESCRIPTOR.index -> builder.allowedInstanceTypes = deserializer.deserializeList(ALLOWEDINSTANCETYPES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // Enum fields arrive as element text. The text is read as a string, and fromValue
                // turns it into the BareMetal type.
                BAREMETAL_DESCRIPTOR.index -> builder.bareMetal = BareMetal.fromValue(deserializeString())
                BASELINEEBSBANDWIDTHMBPS_DESCRIPTOR.index -> builder.baselineEbsBandwidthMbps = deserializeBaselineEbsBandwidthMbpsRequestDocument(deserializer)
                BURSTABLEPERFORMANCE_DESCRIPTOR.index -> builder.burstablePerformance = BurstablePerformance.fromValue(deserializeString())
                // Same list pattern again, converting each present element to CpuManufacturer.
                CPUMANUFACTURERS_DESCRIPTOR.index -> builder.cpuManufacturers = deserializer.deserializeList(CPUMANUFACTURERS_DESCRIPTOR) {
                    val col0 = mutableListOf<CpuManufacturer>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            CpuManufacturer.fromValue(deserializeString())
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // Excluded instance types mirror the allowed list: plain strings, with null
                // elements dropped.
                EXCLUDEDINSTANCETYPES_DESCRIPTOR.index -> builder.excludedInstanceTypes = deserializer.deserializeList(EXCLUDEDINSTANCETYPES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // Each present element's text becomes an InstanceGeneration through fromValue.
                INSTANCEGENERATIONS_DESCRIPTOR.index -> builder.instanceGenerations = deserializer.deserializeList(INSTANCEGENERATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<InstanceGeneration>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            InstanceGeneration.fromValue(deserializeString())
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // LocalStorage is a single enum value read from text, unlike LocalStorageTypes
                // below, which is a list.
                LOCALSTORAGE_DESCRIPTOR.index -> builder.localStorage = LocalStorage.fromValue(deserializeString())
                LOCALSTORAGETYPES_DESCRIPTOR.index -> builder.localStorageTypes = deserializer.deserializeList(LOCALSTORAGETYPES_DESCRIPTOR) {
                    val col0 = mutableListOf<LocalStorageType>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            LocalStorageType.fromValue(deserializeString())
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // Each of the following range-type fields is delegated to its own document
                // deserializer that reads from the shared input.
                MEMORYGIBPERVCPU_DESCRIPTOR.index -> builder.memoryGiBPerVCpu = deserializeMemoryGiBPerVCpuRequestDocument(deserializer)
                MEMORYMIB_DESCRIPTOR.index -> builder.memoryMib = deserializeMemoryMiBRequestDocument(deserializer)
                NETWORKBANDWIDTHGBPS_DESCRIPTOR.index -> builder.networkBandwidthGbps = deserializeNetworkBandwidthGbpsRequestDocument(deserializer)
                NETWORKINTERFACECOUNT_DESCRIPTOR.index -> builder.networkInterfaceCount = deserializeNetworkInterfaceCountRequestDocument(deserializer)
                // The two price percentage fields are plain integers read directly from the
                // element text with deserializeInt.
                ONDEMANDMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR.index -> builder.onDemandMaxPricePercentageOverLowestPrice = deserializeInt()
                // RequireHibernateSupport is read as a Boolean scalar and needs no nested helper.
                REQUIREHIBERNATESUPPORT_DESCRIPTOR.index -> builder.requireHibernateSupport = deserializeBoolean()
                SPOTMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR.index -> builder.spotMaxPricePercentageOverLowestPrice = deserializeInt()
                TOTALLOCALSTORAGEGB_DESCRIPTOR.index -> builder.totalLocalStorageGb = deserializeTotalLocalStorageGbRequestDocument(deserializer)
                VCPUCOUNT_DESCRIPTOR.index -> builder.vCpuCount = deserializeVCpuCountRequestDocument(deserializer)
                // A null index means the structure has no more children, which ends the loop. Any
                // other index, such as an unregistered element, falls to skipValue, which moves
                // past that element so the next findNextFieldIndex call sees the following child.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every child has been read, so it sees the final builder values
    // rather than a partly filled builder.
    builder.correctErrors()
    // build produces the immutable InstanceRequirements from whatever the builder holds at this
    // point.
    return builder.build()
}
