package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BaselineEbsBandwidthMbpsRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBaselineEbsBandwidthMbpsRequestDocument(serializer: Serializer, input: BaselineEbsBandwidthMbpsRequest) {
    val properties0Descriptor = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Max"))
    val properties1Descriptor = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Min"))
    val descriptor0 = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("BaselineEbsBandwidthMbpsRequest"))
        field(properties0Descriptor)
        field(properties1Descriptor)
    }
    serializer.serializeStruct(descriptor0) {
        // Each bound is written only when it is set, so an absent Min or Max adds no form entry at
        // all. Min is written before Max, whatever the descriptor order.
        input.min?.let { field(properties1Descriptor, it) }
        input.max?.let { field(properties0Descriptor, it) }
    }
}
