/*
 * Builds a PredefinedMetricSpecification from an XML element with two optional string children. A
 * descriptor-indexed loop copies recognized children into a builder and skips the rest. The
 * builder is then finalized and built.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.PredefinedMetricSpecification
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializePredefinedMetricSpecificationDocument(deserializer: Deserializer): PredefinedMetricSpecification {
    val builder = PredefinedMetricSpecification.Builder()
    val PREDEFINEDMETRICTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("PredefinedMetricType"))
    val RESOURCELABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ResourceLabel"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("PredefinedMetricSpecification"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(PREDEFINEDMETRICTYPE_DESCRIPTOR)
        field(RESOURCELABEL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Both cases read raw strings. PredefinedMetricType is stored as plain text with no
            // conversion here. If a child repeats, the later value overwrites the earlier one.
            when (findNextFieldIndex()) {
                PREDEFINEDMETRICTYPE_DESCRIPTOR.index -> builder.predefinedMetricType = deserializeString()
                RESOURCELABEL_DESCRIPTOR.index -> builder.resourceLabel = deserializeString()
                // The loop ends when findNextFieldIndex reports no further child, which can happen
                // immediately for an empty element and leaves both fields unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
