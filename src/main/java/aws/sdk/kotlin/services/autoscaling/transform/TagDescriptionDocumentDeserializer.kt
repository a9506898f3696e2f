/*
 * Reads a TagDescription from an XML element: key, value, resource id and type as strings, plus a
 * PropagateAtLaunch boolean. The descriptor-indexed loop assigns each recognized child to the
 * builder and skips the rest. The builder is finalized and built after the last child.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.TagDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeTagDescriptionDocument(deserializer: Deserializer): TagDescription {
    val builder = TagDescription.Builder()
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Key"))
    val PROPAGATEATLAUNCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("PropagateAtLaunch"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ResourceId"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ResourceType"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TagDescription"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(KEY_DESCRIPTOR)
        field(PROPAGATEATLAUNCH_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Key and Value are stored as raw strings. An empty element still reaches
                // deserializeString, whereas an omitted element leaves the property unset.
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                // PropagateAtLaunch is the only non-string member, and it is read with
                // deserializeBoolean.
                PROPAGATEATLAUNCH_DESCRIPTOR.index -> builder.propagateAtLaunch = deserializeBoolean()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                // The loop has no other exit. An element with no children reaches this case at
                // once and builds a TagDescription with every property unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
