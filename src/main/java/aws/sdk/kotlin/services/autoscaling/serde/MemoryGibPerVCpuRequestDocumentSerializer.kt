/*
 * Writes a MemoryGibPerVCpuRequest as a form-url struct named MemoryGibPerVCpuRequest, with Min
 * and Max as double fields. The field descriptors are built anew on each call.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.MemoryGibPerVCpuRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeMemoryGibPerVCpuRequestDocument(serializer: Serializer, input: MemoryGibPerVCpuRequest) {
    val MAX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, FormUrlSerialName("Max"))
    val MIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, FormUrlSerialName("Min"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("MemoryGibPerVCpuRequest"))
        field(MAX_DESCRIPTOR)
        field(MIN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null bounds are left out entirely, so min 2.0 with max null writes only Min. Min is
        // written before Max even though the descriptor lists Max first.
        input.min?.let { field(MIN_DESCRIPTOR, it) }
        input.max?.let { field(MAX_DESCRIPTOR, it) }
    }
}
