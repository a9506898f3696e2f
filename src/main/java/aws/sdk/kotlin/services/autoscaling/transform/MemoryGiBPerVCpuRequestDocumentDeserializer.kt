/*
 * Reads a MemoryGiBPerVCpuRequest XML element, holding optional Max and Min doubles, into its
 * model. Field descriptors for the two numbers are registered on an object descriptor with the
 * element name and namespace. The struct loop assigns each matched value to the builder, and then
 * correctErrors and build run.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MemoryGiBPerVCpuRequest
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeMemoryGiBPerVCpuRequestDocument(deserializer: Deserializer): MemoryGiBPerVCpuRequest {
    val builder = MemoryGiBPerVCpuRequest.Builder()
    val maxDescriptor = SdkFieldDescriptor(SerialKind.Double, XmlSerialName("Max"))
    val minDescriptor = SdkFieldDescriptor(SerialKind.Double, XmlSerialName("Min"))

    val descriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("MemoryGiBPerVCpuRequest"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(maxDescriptor)
        field(minDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            // Each bound is assigned only if its element appears, so a document with just Min
            // never assigns max. Children are matched by index, so element order does not matter.
            when (findNextFieldIndex()) {
                maxDescriptor.index -> builder.max = deserializeDouble()
                minDescriptor.index -> builder.min = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
