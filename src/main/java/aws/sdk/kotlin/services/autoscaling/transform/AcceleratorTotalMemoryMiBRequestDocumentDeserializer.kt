/*
 * Parses an AcceleratorTotalMemoryMiBRequest from XML. Max and Min children are matched by
 * descriptor index and read as Ints into the builder, unknown children are skipped, and
 * correctErrors and build run at the end.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AcceleratorTotalMemoryMiBRequest
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeAcceleratorTotalMemoryMiBRequestDocument(deserializer: Deserializer): AcceleratorTotalMemoryMiBRequest {
    val builder = AcceleratorTotalMemoryMiBRequest.Builder()
    val MAX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Max"))
    val MIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Min"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("AcceleratorTotalMemoryMiBRequest"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(MAX_DESCRIPTOR)
        field(MIN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The loop keeps calling findNextFieldIndex until it returns null, which marks the end
            // of the element's children.
            when (findNextFieldIndex()) {
                // Values are parsed as Int; a repeated Max or Min child overwrites the earlier
                // value.
                MAX_DESCRIPTOR.index -> builder.max = deserializeInt()
                MIN_DESCRIPTOR.index -> builder.min = deserializeInt()
                // A null index is the only exit from the loop; any index that is not declared goes
                // to skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
