/*
 * Parses one Activity from an XML Deserializer. Twelve field descriptors are declared on an object
 * descriptor tied to the Auto Scaling XML namespace, and a loop matches each child by index and
 * copies it into the builder. Nine members are kept as strings, Progress becomes an Int, and the
 * two times are converted from ISO 8601 text into Instant. Unknown children are skipped, and the
 * loop ends when findNextFieldIndex returns null, after which correctErrors runs before build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Activity
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeActivityDocument(deserializer: Deserializer): Activity {
    val builder = Activity.Builder()
    // Each descriptor's index is what findNextFieldIndex returns, so the when branches below
    // depend on these same objects being registered on the object descriptor.
    val ACTIVITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ActivityId"))
    val AUTOSCALINGGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AutoScalingGroupARN"))
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AutoScalingGroupName"))
    val AUTOSCALINGGROUPSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AutoScalingGroupState"))
    val CAUSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Cause"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Description"))
    val DETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Details"))
    // EndTime and StartTime are declared as Timestamp, yet below they are read with
    // deserializeString and converted afterwards.
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("EndTime"))
    val PROGRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Progress"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("StartTime"))
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("StatusCode"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("StatusMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Activity"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(ACTIVITYID_DESCRIPTOR)
        field(AUTOSCALINGGROUPARN_DESCRIPTOR)
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(AUTOSCALINGGROUPSTATE_DESCRIPTOR)
        field(CAUSE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DETAILS_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(PROGRESS_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STATUSCODE_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
    }

    // Each pass of the loop handles exactly one child: a known field is read into the builder, and
    // anything else is skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ACTIVITYID_DESCRIPTOR.index -> builder.activityId = deserializeString()
                AUTOSCALINGGROUPARN_DESCRIPTOR.index -> builder.autoScalingGroupArn = deserializeString()
                AUTOSCALINGGROUPNAME_DESCRIPTOR.index -> builder.autoScalingGroupName = deserializeString()
                AUTOSCALINGGROUPSTATE_DESCRIPTOR.index -> builder.autoScalingGroupState = deserializeString()
                CAUSE_DESCRIPTOR.index -> builder.cause = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DETAILS_DESCRIPTOR.index -> builder.details = deserializeString()
                // The child's text is parsed as ISO 8601 into an Instant; the same conversion
                // applies to StartTime.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = Instant.fromIso8601(deserializeString())
                // Progress is the only member read with deserializeInt.
                PROGRESS_DESCRIPTOR.index -> builder.progress = deserializeInt()
                STARTTIME_DESCRIPTOR.index -> builder.startTime = Instant.fromIso8601(deserializeString())
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = deserializeString()
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                // A null index means the Activity element has no more children and is the only way
                // out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs once after the loop, so it sees every field that was parsed.
    builder.correctErrors()
    return builder.build()
}
