/*
 * Reads a LaunchTemplate from XML by composing two other document readers. The specification child
 * is delegated to the LaunchTemplateSpecification reader, and each Overrides entry to the
 * LaunchTemplateOverrides reader. Results are gathered on a builder, which is corrected and built
 * once the struct ends.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplate
import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateOverrides
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeLaunchTemplateDocument(deserializer: Deserializer): LaunchTemplate {
    val builder = LaunchTemplate.Builder()
    val LAUNCHTEMPLATESPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("LaunchTemplateSpecification"))
    val OVERRIDES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Overrides"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("LaunchTemplate"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(LAUNCHTEMPLATESPECIFICATION_DESCRIPTOR)
        field(OVERRIDES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LAUNCHTEMPLATESPECIFICATION_DESCRIPTOR.index -> builder.launchTemplateSpecification = deserializeLaunchTemplateSpecificationDocument(deserializer)
                // Overrides is read into a fresh list, so an Overrides element with no entries
                // yields an empty list rather than leaving the property null. The nested readers
                // receive the outer deserializer and continue from its current position.
                OVERRIDES_DESCRIPTOR.index -> builder.overrides = deserializer.deserializeList(OVERRIDES_DESCRIPTOR) {
                    val col0 = mutableListOf<LaunchTemplateOverrides>()
                    while (hasNextElement()) {
                        // Entries without a value are consumed by deserializeNull and are not
                        // added. For example, three entries with one empty give a two-element
                        // list.
                        if (nextHasValue()) {
                            val el0 = deserializeLaunchTemplateOverridesDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
