/*
 * Writes an InstancesDistribution as a form-URL struct, the request-side counterpart of the XML
 * reader, using FormUrlSerialName names for the element and its six fields. Only non-null
 * properties are written, in the order the statements appear. A value left unset therefore
 * produces no key at all rather than an empty one.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.InstancesDistribution
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeInstancesDistributionDocument(serializer: Serializer, input: InstancesDistribution) {
    val ONDEMANDALLOCATIONSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("OnDemandAllocationStrategy"))
    val ONDEMANDBASECAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("OnDemandBaseCapacity"))
    val ONDEMANDPERCENTAGEABOVEBASECAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("OnDemandPercentageAboveBaseCapacity"))
    val SPOTALLOCATIONSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("SpotAllocationStrategy"))
    val SPOTINSTANCEPOOLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("SpotInstancePools"))
    val SPOTMAXPRICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("SpotMaxPrice"))
    // Unlike the response reader, this descriptor has no namespace trait; the form-URL names alone
    // identify the struct and its fields.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("InstancesDistribution"))
        field(ONDEMANDALLOCATIONSTRATEGY_DESCRIPTOR)
        field(ONDEMANDBASECAPACITY_DESCRIPTOR)
        field(ONDEMANDPERCENTAGEABOVEBASECAPACITY_DESCRIPTOR)
        field(SPOTALLOCATIONSTRATEGY_DESCRIPTOR)
        field(SPOTINSTANCEPOOLS_DESCRIPTOR)
        field(SPOTMAXPRICE_DESCRIPTOR)
    }
    // Each ?.let guards one property. With only onDemandBaseCapacity = 2 and spotMaxPrice set,
    // exactly those two fields are emitted and the other four are omitted. Integers are passed as
    // Int and the rest as String, matching the descriptor kinds.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.onDemandAllocationStrategy?.let { field(ONDEMANDALLOCATIONSTRATEGY_DESCRIPTOR, it) }
        input.onDemandBaseCapacity?.let { field(ONDEMANDBASECAPACITY_DESCRIPTOR, it) }
        input.onDemandPercentageAboveBaseCapacity?.let { field(ONDEMANDPERCENTAGEABOVEBASECAPACITY_DESCRIPTOR, it) }
        input.spotAllocationStrategy?.let { field(SPOTALLOCATIONSTRATEGY_DESCRIPTOR, it) }
        input.spotInstancePools?.let { field(SPOTINSTANCEPOOLS_DESCRIPTOR, it) }
        input.spotMaxPrice?.let { field(SPOTMAXPRICE_DESCRIPTOR, it) }
    }
}
