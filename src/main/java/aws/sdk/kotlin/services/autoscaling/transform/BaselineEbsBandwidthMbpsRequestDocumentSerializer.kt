/*
 * Writes a BaselineEbsBandwidthMbpsRequest as a form-url struct. Each integer property is named
 * through a FormUrlSerialName trait.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BaselineEbsBandwidthMbpsRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBaselineEbsBandwidthMbpsRequestDocument(serializer: Serializer, input: BaselineEbsBandwidthMbpsRequest) {
    val MAX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Max"))
    val MIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Min"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("BaselineEbsBandwidthMbpsRequest"))
        field(MAX_DESCRIPTOR)
        field(MIN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are omitted rather than written as empty values. Min is written before
        // Max, which is the reverse of the order the descriptors were registered in.
        input.min?.let { field(MIN_DESCRIPTOR, it) }
        input.max?.let { field(MAX_DESCRIPTOR, it) }
    }
}
