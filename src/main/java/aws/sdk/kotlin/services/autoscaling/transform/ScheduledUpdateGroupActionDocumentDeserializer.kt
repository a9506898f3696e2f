/*
 * Reads a ScheduledUpdateGroupAction from XML with eleven optional members: names and identifiers
 * as strings, sizes as integers, and three timestamps. One loop matches each child to its
 * descriptor's index and assigns the converted value to the builder. Children that match no
 * descriptor are skipped. After the loop the builder is finalized and built, with absent members
 * left unset.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ScheduledUpdateGroupAction
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeScheduledUpdateGroupActionDocument(deserializer: Deserializer): ScheduledUpdateGroupAction {
    val builder = ScheduledUpdateGroupAction.Builder()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AutoScalingGroupName"))
    val DESIREDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("DesiredCapacity"))
    // Timestamp-kinded descriptors such as this one only name the element. The actual conversion
    // from text to Instant happens in the loop below.
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("EndTime"))
    val MAXSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MaxSize"))
    val MINSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MinSize"))
    val RECURRENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Recurrence"))
    val SCHEDULEDACTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ScheduledActionARN"))
    val SCHEDULEDACTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ScheduledActionName"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("StartTime"))
    val TIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("Time"))
    val TIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TimeZone"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ScheduledUpdateGroupAction"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(DESIREDCAPACITY_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(MAXSIZE_DESCRIPTOR)
        field(MINSIZE_DESCRIPTOR)
        field(RECURRENCE_DESCRIPTOR)
        field(SCHEDULEDACTIONARN_DESCRIPTOR)
        field(SCHEDULEDACTIONNAME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(TIME_DESCRIPTOR)
        field(TIMEZONE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each case relies on the descriptor index assigned at registration, so adding a
                // member requires both a field() call above and a matching case here.
                AUTOSCALINGGROUPNAME_DESCRIPTOR.index -> builder.autoScalingGroupName = deserializeString()
                DESIREDCAPACITY_DESCRIPTOR.index -> builder.desiredCapacity = deserializeInt()
                // EndTime, StartTime and Time are each parsed with Instant.fromIso8601. A
                // malformed value in any of them throws and fails the whole action, even when the
                // other members are valid.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = Instant.fromIso8601(deserializeString())
                MAXSIZE_DESCRIPTOR.index -> builder.maxSize = deserializeInt()
                MINSIZE_DESCRIPTOR.index -> builder.minSize = deserializeInt()
                RECURRENCE_DESCRIPTOR.index -> builder.recurrence = deserializeString()
                SCHEDULEDACTIONARN_DESCRIPTOR.index -> builder.scheduledActionArn = deserializeString()
                SCHEDULEDACTIONNAME_DESCRIPTOR.index -> builder.scheduledActionName = deserializeString()
                STARTTIME_DESCRIPTOR.index -> builder.startTime = Instant.fromIso8601(deserializeString())
                // Time is a separate member from StartTime. Both are read independently, and
                // either may appear without the other.
                TIME_DESCRIPTOR.index -> builder.time = Instant.fromIso8601(deserializeString())
                TIMEZONE_DESCRIPTOR.index -> builder.timeZone = deserializeString()
                // Exits only when findNextFieldIndex returns null. Any other unmatched index falls
                // through to skipValue on the next branch.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
