/*
 * Reads an InstancesDistribution from its XML element. Six field descriptors are registered on one
 * object descriptor, then a loop matches each child element's index to a descriptor and stores the
 * decoded value on a builder. Elements missing from the XML leave their builder property unset,
 * and the finished builder goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.InstancesDistribution
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeInstancesDistributionDocument(deserializer: Deserializer): InstancesDistribution {
    val builder = InstancesDistribution.Builder()
    // Each descriptor's kind matches the reader used for it in the loop. For example,
    // OnDemandBaseCapacity holding 2 is read with deserializeInt, while SpotMaxPrice is declared
    // String and stays text.
    val ONDEMANDALLOCATIONSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("OnDemandAllocationStrategy"))
    val ONDEMANDBASECAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("OnDemandBaseCapacity"))
    val ONDEMANDPERCENTAGEABOVEBASECAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("OnDemandPercentageAboveBaseCapacity"))
    val SPOTALLOCATIONSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SpotAllocationStrategy"))
    val SPOTINSTANCEPOOLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("SpotInstancePools"))
    val SPOTMAXPRICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SpotMaxPrice"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InstancesDistribution"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(ONDEMANDALLOCATIONSTRATEGY_DESCRIPTOR)
        field(ONDEMANDBASECAPACITY_DESCRIPTOR)
        field(ONDEMANDPERCENTAGEABOVEBASECAPACITY_DESCRIPTOR)
        field(SPOTALLOCATIONSTRATEGY_DESCRIPTOR)
        field(SPOTINSTANCEPOOLS_DESCRIPTOR)
        field(SPOTMAXPRICE_DESCRIPTOR)
    }

    // Each branch compares against a descriptor's index, so a descriptor left out of
    // OBJ_DESCRIPTOR could never match. Unrecognized children go to skipValue, and a null index
    // ends the struct. A repeated element overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ONDEMANDALLOCATIONSTRATEGY_DESCRIPTOR.index -> builder.onDemandAllocationStrategy = deserializeString()
                ONDEMANDBASECAPACITY_DESCRIPTOR.index -> builder.onDemandBaseCapacity = deserializeInt()
                ONDEMANDPERCENTAGEABOVEBASECAPACITY_DESCRIPTOR.index -> builder.onDemandPercentageAboveBaseCapacity = deserializeInt()
                SPOTALLOCATIONSTRATEGY_DESCRIPTOR.index -> builder.spotAllocationStrategy = deserializeString()
                SPOTINSTANCEPOOLS_DESCRIPTOR.index -> builder.spotInstancePools = deserializeInt()
                SPOTMAXPRICE_DESCRIPTOR.index -> builder.spotMaxPrice = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every field has been read, just before build.
    builder.correctErrors()
    return builder.build()
}
