/*
 * Reads RefreshPreferences from an XML element with ten optional members: booleans, integers, two
 * enum-kinded strings and a list of integer checkpoint percentages. A descriptor-indexed loop
 * routes each child to a typed read and a builder assignment. Unknown children are skipped, and
 * the builder is finalized and built after the loop. The descriptor kinds declare each member's
 * shape, but the value read in each case decides what is actually assigned.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.RefreshPreferences
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeRefreshPreferencesDocument(deserializer: Deserializer): RefreshPreferences {
    val builder = RefreshPreferences.Builder()
    val AUTOROLLBACK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("AutoRollback"))
    val BAKETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("BakeTime"))
    val CHECKPOINTDELAY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("CheckpointDelay"))
    val CHECKPOINTPERCENTAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("CheckpointPercentages"))
    val INSTANCEWARMUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("InstanceWarmup"))
    val MAXHEALTHYPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MaxHealthyPercentage"))
    val MINHEALTHYPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MinHealthyPercentage"))
    // This and StandbyInstances are declared with the Enum kind, but the loop below reads them
    // with deserializeString and stores the raw text.
    val SCALEINPROTECTEDINSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("ScaleInProtectedInstances"))
    val SKIPMATCHING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("SkipMatching"))
    val STANDBYINSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("StandbyInstances"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("RefreshPreferences"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(AUTOROLLBACK_DESCRIPTOR)
        field(BAKETIME_DESCRIPTOR)
        field(CHECKPOINTDELAY_DESCRIPTOR)
        field(CHECKPOINTPERCENTAGES_DESCRIPTOR)
        field(INSTANCEWARMUP_DESCRIPTOR)
        field(MAXHEALTHYPERCENTAGE_DESCRIPTOR)
        field(MINHEALTHYPERCENTAGE_DESCRIPTOR)
        field(SCALEINPROTECTEDINSTANCES_DESCRIPTOR)
        field(SKIPMATCHING_DESCRIPTOR)
        field(STANDBYINSTANCES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                AUTOROLLBACK_DESCRIPTOR.index -> builder.autoRollback = deserializeBoolean()
                BAKETIME_DESCRIPTOR.index -> builder.bakeTime = deserializeInt()
                CHECKPOINTDELAY_DESCRIPTOR.index -> builder.checkpointDelay = deserializeInt()
                // The percentages arrive as a nested list whose elements are each read as an Int.
                // The lambda's final col0 becomes the property value, and a repeated
                // CheckpointPercentages child replaces the earlier list.
                CHECKPOINTPERCENTAGES_DESCRIPTOR.index -> builder.checkpointPercentages = deserializer.deserializeList(CHECKPOINTPERCENTAGES_DESCRIPTOR) {
                    val col0 = mutableListOf<Int>()
                    while (hasNextElement()) {
                        // Null members are consumed and dropped. For example, entries 20, null, 50
                        // give the list [20, 50], so positions in the stored list can differ from
                        // positions in the XML.
                        if (nextHasValue()) {
                            val el0 = deserializeInt()
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                INSTANCEWARMUP_DESCRIPTOR.index -> builder.instanceWarmup = deserializeInt()
                MAXHEALTHYPERCENTAGE_DESCRIPTOR.index -> builder.maxHealthyPercentage = deserializeInt()
                MINHEALTHYPERCENTAGE_DESCRIPTOR.index -> builder.minHealthyPercentage = deserializeInt()
                // The enum-kinded value is stored as whatever string the element holds. No check
                // against known values happens in this loop.
                SCALEINPROTECTEDINSTANCES_DESCRIPTOR.index -> builder.scaleInProtectedInstances = deserializeString()
                SKIPMATCHING_DESCRIPTOR.index -> builder.skipMatching = deserializeBoolean()
                STANDBYINSTANCES_DESCRIPTOR.index -> builder.standbyInstances = deserializeString()
                // Ends the loop once the element's children are exhausted. Members that never
                // appeared remain unset on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
