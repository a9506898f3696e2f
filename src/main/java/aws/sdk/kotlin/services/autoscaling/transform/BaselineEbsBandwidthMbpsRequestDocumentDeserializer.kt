package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BaselineEbsBandwidthMbpsRequest
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeBaselineEbsBandwidthMbpsRequestDocument(deserializer: Deserializer): BaselineEbsBandwidthMbpsRequest {
    val builder = BaselineEbsBandwidthMbpsRequest.Builder()
    val properties0Descriptor = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Max"))
    val properties1Descriptor = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Min"))
    val descriptor0 = SdkObjectDescriptor.build {
        trait(XmlSerialName("BaselineEbsBandwidthMbpsRequest"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(properties0Descriptor)
        field(properties1Descriptor)
    }
    deserializer.deserializeStruct(descriptor0) {
        loop@while (true) {
            // Elements may arrive in any order. Any element not registered in descriptor0 falls to
            // the else branch and is skipped, so unexpected elements do not fail parsing.
            when (findNextFieldIndex()) {
                properties0Descriptor.index -> builder.max = deserializeInt()
                properties1Descriptor.index -> builder.min = deserializeInt()
                // A null index means no fields remain, and this is the only exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the whole struct has been read, so it sees every field that was
    // present.
    builder.correctErrors()
    return builder.build()
}
