/*
 * Reads a VCpuCountRequest from XML by describing its integer Max and Min elements, then pulling
 * fields one at a time until none remain. Each value goes into a builder, which is corrected and
 * built once the struct has been read.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.VCpuCountRequest
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun deserializeVCpuCountRequestDocument(deserializer: Deserializer): VCpuCountRequest {
    val builder = VCpuCountRequest.Builder()
    val MAX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Max"))
    val MIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Min"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("VCpuCountRequest"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(MAX_DESCRIPTOR)
        field(MIN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // An element that matches neither descriptor is skipped, so extra content does not
            // stop parsing; null means the struct has no more fields.
            when(findNextFieldIndex()) {
                MAX_DESCRIPTOR.index -> builder.max = deserializeInt()
                MIN_DESCRIPTOR.index -> builder.min = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called after every field has been read and before build, so build works from the corrected
    // builder state.
    builder.correctErrors()
    return builder.build()
}
