/*
 * Reads one InstanceRefresh XML element into an InstanceRefresh model. It declares a field
 * descriptor for each expected child element and registers them in an object descriptor that
 * carries the element name and namespace. It then walks the struct's children, filling a builder.
 * Nested structs are handed to other document deserializers that share the same deserializer,
 * timestamps are parsed from ISO-8601 text, and Status goes through the enum's fromValue. The
 * builder is corrected and built once the struct ends.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.InstanceRefresh
import aws.sdk.kotlin.services.autoscaling.model.InstanceRefreshStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * The descriptors are rebuilt on every call, and the when branches below match on their index
 * values. Those indexes come from registering each descriptor in OBJ_DESCRIPTOR.
 */
internal fun deserializeInstanceRefreshDocument(deserializer: Deserializer): InstanceRefresh {
    val builder = InstanceRefresh.Builder()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AutoScalingGroupName"))
    val DESIREDCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DesiredConfiguration"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("EndTime"))
    val INSTANCEREFRESHID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("InstanceRefreshId"))
    val INSTANCESTOUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("InstancesToUpdate"))
    val PERCENTAGECOMPLETE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("PercentageComplete"))
    val PREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Preferences"))
    val PROGRESSDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ProgressDetails"))
    val ROLLBACKDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("RollbackDetails"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("StartTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("StatusReason"))
    // findNextFieldIndex matches child elements only against the fields registered here, so a
    // descriptor missing from this block would never be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InstanceRefresh"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(DESIREDCONFIGURATION_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(INSTANCEREFRESHID_DESCRIPTOR)
        field(INSTANCESTOUPDATE_DESCRIPTOR)
        field(PERCENTAGECOMPLETE_DESCRIPTOR)
        field(PREFERENCES_DESCRIPTOR)
        field(PROGRESSDETAILS_DESCRIPTOR)
        field(ROLLBACKDETAILS_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex yields the index of the next recognised child, or null when the
        // struct ends. Unrecognised children reach skipValue, so extra elements are passed over
        // and do not stop the loop.
        loop@while(true) {
            when (findNextFieldIndex()) {
                AUTOSCALINGGROUPNAME_DESCRIPTOR.index -> builder.autoScalingGroupName = deserializeString()
                // Nested structs receive the same deserializer, so each nested reader consumes its
                // whole element before this loop asks for the next field.
                DESIREDCONFIGURATION_DESCRIPTOR.index -> builder.desiredConfiguration = deserializeDesiredConfigurationDocument(deserializer)
                // EndTime arrives as text and is turned into an Instant by parsing it as ISO-8601.
                // StartTime below is handled the same way.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = Instant.fromIso8601(deserializeString())
                INSTANCEREFRESHID_DESCRIPTOR.index -> builder.instanceRefreshId = deserializeString()
                INSTANCESTOUPDATE_DESCRIPTOR.index -> builder.instancesToUpdate = deserializeInt()
                PERCENTAGECOMPLETE_DESCRIPTOR.index -> builder.percentageComplete = deserializeInt()
                PREFERENCES_DESCRIPTOR.index -> builder.preferences = deserializeRefreshPreferencesDocument(deserializer)
                PROGRESSDETAILS_DESCRIPTOR.index -> builder.progressDetails = deserializeInstanceRefreshProgressDetailsDocument(deserializer)
                ROLLBACKDETAILS_DESCRIPTOR.index -> builder.rollbackDetails = deserializeRollbackDetailsDocument(deserializer)
                STARTTIME_DESCRIPTOR.index -> builder.startTime = Instant.fromIso8601(deserializeString())
                // Status is read as a plain string and then mapped to an InstanceRefreshStatus
                // value by fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = InstanceRefreshStatus.fromValue(deserializeString())
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on whatever subset of fields was found, including none, before build
    // produces the result.
    builder.correctErrors()
    return builder.build()
}
