/*
 * Writes a VCpuCountRequest as a form-URL struct named VCpuCountRequest with integer Min and Max
 * fields. A field is written only when its value is non-null, so a request with neither value
 * produces an empty struct.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.VCpuCountRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeVCpuCountRequestDocument(serializer: Serializer, input: VCpuCountRequest) {
    val MAX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Max"))
    val MIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Min"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("VCpuCountRequest"))
        field(MAX_DESCRIPTOR)
        field(MIN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Min is written before Max, which is the reverse of the descriptor order; with min 2 and
        // max null, only Min is emitted.
        input.min?.let { field(MIN_DESCRIPTOR, it) }
        input.max?.let { field(MAX_DESCRIPTOR, it) }
    }
}
