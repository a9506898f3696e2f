/*
 * Serializes an AcceleratorTotalMemoryMiBRequest into form-url parameters with Integer Min and
 * Max, leaving out any null member.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AcceleratorTotalMemoryMiBRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAcceleratorTotalMemoryMiBRequestDocument(serializer: Serializer, input: AcceleratorTotalMemoryMiBRequest) {
    val MAX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Max"))
    val MIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Min"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("AcceleratorTotalMemoryMiBRequest"))
        field(MAX_DESCRIPTOR)
        field(MIN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Min goes out before Max. With min 1024 and max 2048 both pairs are written; with both
        // null the struct has no members.
        input.min?.let { field(MIN_DESCRIPTOR, it) }
        input.max?.let { field(MAX_DESCRIPTOR, it) }
    }
}
