/*
 * Reads one TargetTrackingConfiguration from an XML response. Each known child element gets a
 * field descriptor, and those descriptors are registered on an object descriptor that carries the
 * element name and the Auto Scaling XML namespace. The loop then reads the children in whatever
 * order they arrive. Boolean and double children are read in place. The two metric specifications
 * are handed to their own document deserializers on the same deserializer, so the stream is past
 * them when the loop resumes.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.TargetTrackingConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeTargetTrackingConfigurationDocument(deserializer: Deserializer): TargetTrackingConfiguration {
    val builder = TargetTrackingConfiguration.Builder()
    val CUSTOMIZEDMETRICSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("CustomizedMetricSpecification"))
    val DISABLESCALEIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("DisableScaleIn"))
    val PREDEFINEDMETRICSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("PredefinedMetricSpecification"))
    val TARGETVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, XmlSerialName("TargetValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TargetTrackingConfiguration"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(CUSTOMIZEDMETRICSPECIFICATION_DESCRIPTOR)
        field(DISABLESCALEIN_DESCRIPTOR)
        field(PREDEFINEDMETRICSPECIFICATION_DESCRIPTOR)
        field(TARGETVALUE_DESCRIPTOR)
    }

    // findNextFieldIndex matches a child against the registered descriptors and returns null when
    // the struct has no more children. An unmatched element goes to skipValue, which consumes it
    // so that the next sibling is still read in step. A repeated element is assigned again, so the
    // last occurrence wins.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CUSTOMIZEDMETRICSPECIFICATION_DESCRIPTOR.index -> builder.customizedMetricSpecification = deserializeCustomizedMetricSpecificationDocument(deserializer)
                DISABLESCALEIN_DESCRIPTOR.index -> builder.disableScaleIn = deserializeBoolean()
                PREDEFINEDMETRICSPECIFICATION_DESCRIPTOR.index -> builder.predefinedMetricSpecification = deserializePredefinedMetricSpecificationDocument(deserializer)
                // For example, <TargetValue>50.0</TargetValue> sets targetValue to the Double
                // 50.0.
                TARGETVALUE_DESCRIPTOR.index -> builder.targetValue = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the loop has consumed every child, so it sees all assigned
    // fields before build creates the value.
    builder.correctErrors()
    return builder.build()
}
