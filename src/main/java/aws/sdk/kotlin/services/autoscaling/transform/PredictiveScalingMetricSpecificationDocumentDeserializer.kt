/*
 * Reads a PredictiveScalingMetricSpecification, which combines three nested metric structures with
 * a double target value. The struct loop dispatches each nested child to its own document
 * deserializer, and each of those reads that child element to the end. TargetValue is read
 * directly as a double, and the builder is finalized once all children are consumed.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingMetricSpecification
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializePredictiveScalingMetricSpecificationDocument(deserializer: Deserializer): PredictiveScalingMetricSpecification {
    val builder = PredictiveScalingMetricSpecification.Builder()
    val CUSTOMIZEDCAPACITYMETRICSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("CustomizedCapacityMetricSpecification"))
    val CUSTOMIZEDLOADMETRICSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("CustomizedLoadMetricSpecification"))
    val PREDEFINEDSCALINGMETRICSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("PredefinedScalingMetricSpecification"))
    val TARGETVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, XmlSerialName("TargetValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("PredictiveScalingMetricSpecification"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(CUSTOMIZEDCAPACITYMETRICSPECIFICATION_DESCRIPTOR)
        field(CUSTOMIZEDLOADMETRICSPECIFICATION_DESCRIPTOR)
        field(PREDEFINEDSCALINGMETRICSPECIFICATION_DESCRIPTOR)
        field(TARGETVALUE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each nested call runs its own struct loop over the child element, so this loop
                // resumes at the next sibling afterward. A customized or predefined child that is
                // absent stays unset.
                CUSTOMIZEDCAPACITYMETRICSPECIFICATION_DESCRIPTOR.index -> builder.customizedCapacityMetricSpecification = deserializePredictiveScalingCustomizedCapacityMetricDocument(deserializer)
                CUSTOMIZEDLOADMETRICSPECIFICATION_DESCRIPTOR.index -> builder.customizedLoadMetricSpecification = deserializePredictiveScalingCustomizedLoadMetricDocument(deserializer)
                PREDEFINEDSCALINGMETRICSPECIFICATION_DESCRIPTOR.index -> builder.predefinedScalingMetricSpecification = deserializePredictiveScalingPredefinedScalingMetricDocument(deserializer)
                // TargetValue is read straight from the element text as a double, with no range
                // check in this code.
                TARGETVALUE_DESCRIPTOR.index -> builder.targetValue = deserializeDouble()
                // Reached when no children remain, including right away for an empty element.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
