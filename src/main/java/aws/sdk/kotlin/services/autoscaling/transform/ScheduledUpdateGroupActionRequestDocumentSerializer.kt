/*
 * Writes a ScheduledUpdateGroupActionRequest as a form-url structure. Eight descriptors name the
 * keys, and the block emits each property only when it is non-null. The two timestamps are
 * formatted as ISO 8601 text. This request shape has no group-name, ARN or Time entries; it emits
 * only the eight members listed here.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ScheduledUpdateGroupActionRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun serializeScheduledUpdateGroupActionRequestDocument(serializer: Serializer, input: ScheduledUpdateGroupActionRequest) {
    val DESIREDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("DesiredCapacity"))
    // The Timestamp kind alone does not set the output format. The format is passed explicitly at
    // each field call below.
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, FormUrlSerialName("EndTime"))
    val MAXSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxSize"))
    val MINSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MinSize"))
    val RECURRENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Recurrence"))
    val SCHEDULEDACTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ScheduledActionName"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, FormUrlSerialName("StartTime"))
    val TIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TimeZone"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ScheduledUpdateGroupActionRequest"))
        field(DESIREDCAPACITY_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(MAXSIZE_DESCRIPTOR)
        field(MINSIZE_DESCRIPTOR)
        field(RECURRENCE_DESCRIPTOR)
        field(SCHEDULEDACTIONNAME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(TIMEZONE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Emission follows the order of this block, and each null property is skipped. For
        // example, an input with only minSize = 2 and timeZone set writes just MinSize and
        // TimeZone.
        input.desiredCapacity?.let { field(DESIREDCAPACITY_DESCRIPTOR, it) }
        // Both timestamps are passed with TimestampFormat.ISO_8601, which matches the ISO 8601
        // parsing used by the XML reader for ScheduledUpdateGroupAction.
        input.endTime?.let { field(ENDTIME_DESCRIPTOR, it, TimestampFormat.ISO_8601) }
        input.maxSize?.let { field(MAXSIZE_DESCRIPTOR, it) }
        input.minSize?.let { field(MINSIZE_DESCRIPTOR, it) }
        input.recurrence?.let { field(RECURRENCE_DESCRIPTOR, it) }
        input.scheduledActionName?.let { field(SCHEDULEDACTIONNAME_DESCRIPTOR, it) }
        input.startTime?.let { field(STARTTIME_DESCRIPTOR, it, TimestampFormat.ISO_8601) }
        input.timeZone?.let { field(TIMEZONE_DESCRIPTOR, it) }
    }
}
