/*
 * Reads one PredictiveScalingPredefinedScalingMetric from an XML document. Two field descriptors
 * are declared and bundled into an object descriptor that carries the element name and namespace.
 * The deserializer then walks the struct's child elements and stores each match in a builder,
 * which is built once the walk ends.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.PredefinedScalingMetricType
import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingPredefinedScalingMetric
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializePredictiveScalingPredefinedScalingMetricDocument(deserializer: Deserializer): PredictiveScalingPredefinedScalingMetric {
    val builder = PredictiveScalingPredefinedScalingMetric.Builder()
    val PREDEFINEDMETRICTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("PredefinedMetricType"))
    val RESOURCELABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ResourceLabel"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("PredictiveScalingPredefinedScalingMetric"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(PREDEFINEDMETRICTYPE_DESCRIPTOR)
        field(RESOURCELABEL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The element is read as a plain string and turned into the enum through
                // fromValue.
                PREDEFINEDMETRICTYPE_DESCRIPTOR.index -> builder.predefinedMetricType = PredefinedScalingMetricType.fromValue(deserializeString())
                RESOURCELABEL_DESCRIPTOR.index -> builder.resourceLabel = deserializeString()
                // findNextFieldIndex returns null once no child elements remain, which ends the
                // loop. Unknown elements go to skipValue and are consumed without failing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A field that never appears in the XML leaves its builder property untouched.
    builder.correctErrors()
    return builder.build()
}
