/*
 * Writes a NetworkBandwidthGbpsRequest as a form-url structure holding two optional doubles, Max
 * and Min. The descriptors are built again on every call and are used only to name the emitted
 * keys.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.NetworkBandwidthGbpsRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeNetworkBandwidthGbpsRequestDocument(serializer: Serializer, input: NetworkBandwidthGbpsRequest) {
    val MAX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, FormUrlSerialName("Max"))
    val MIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, FormUrlSerialName("Min"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("NetworkBandwidthGbpsRequest"))
        field(MAX_DESCRIPTOR)
        field(MIN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Entries are written in the order of this block, so Min comes before Max. A null bound is
        // left out, so an input with only max = 10.0 yields a single Max entry.
        input.min?.let { field(MIN_DESCRIPTOR, it) }
        input.max?.let { field(MAX_DESCRIPTOR, it) }
    }
}
