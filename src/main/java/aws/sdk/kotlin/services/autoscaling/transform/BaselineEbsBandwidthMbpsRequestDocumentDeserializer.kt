/*
 * Reads a BaselineEbsBandwidthMbpsRequest from an XML struct. Descriptors for the integer elements
 * Max and Min are registered on an object descriptor. A loop then asks the deserializer for the
 * index of each next known element and stores the value in the matching builder property. The
 * builder is passed through correctErrors before it is built.
 */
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
    // The when branches below compare against these exact descriptor instances, because
    // findNextFieldIndex reports fields by the index of the registered descriptor.
    val MAX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Max"))
    val MIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Min"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("BaselineEbsBandwidthMbpsRequest"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(MAX_DESCRIPTOR)
        field(MIN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Elements may arrive in any order. Any element not registered in OBJ_DESCRIPTOR falls to
            // the else branch and is skipped, so unexpected elements do not fail parsing.
            when (findNextFieldIndex()) {
                MAX_DESCRIPTOR.index -> builder.max = deserializeInt()
                MIN_DESCRIPTOR.index -> builder.min = deserializeInt()
                // A null index means the struct has no more elements, so a missing Max or Min
                // leaves that builder property untouched.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
