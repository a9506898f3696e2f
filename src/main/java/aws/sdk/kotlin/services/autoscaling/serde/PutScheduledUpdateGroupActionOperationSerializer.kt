/*
 * Builds the HTTP request for PutScheduledUpdateGroupAction as a form-urlencoded POST to the root
 * path. The serializer class sets the method and path, takes the body bytes from the body
 * function, and then sets Content-Type. The body function declares one field descriptor per
 * request property. It groups them in an object descriptor that also carries the Action and
 * Version query literals, and writes only the properties that are non-null. All descriptors are
 * rebuilt on every call.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PutScheduledUpdateGroupActionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Serializer for the PutScheduledUpdateGroupAction operation
 */
class PutScheduledUpdateGroupActionOperationSerializer : HttpSerializer.NonStreaming<PutScheduledUpdateGroupActionRequest> {
    override fun serialize(context: ExecutionContext, input: PutScheduledUpdateGroupActionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val bodyBytes = serializePutScheduledUpdateGroupActionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(bodyBytes)
        // Content-Type is only set for a non-Empty body. setMissing keeps any Content-Type value
        // already present instead of overwriting it.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializePutScheduledUpdateGroupActionOperationBody(context: ExecutionContext, input: PutScheduledUpdateGroupActionRequest): ByteArray {
    val serializer = FormUrlSerializer()

    // Each descriptor pairs a serial kind with its form key. The kind decides how the value is
    // encoded: Integer for DesiredCapacity, MaxSize and MinSize, Timestamp for EndTime, StartTime
    // and Time, and String for the rest.
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val DESIREDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("DesiredCapacity"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, FormUrlSerialName("EndTime"))
    val MAXSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxSize"))
    val MINSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MinSize"))
    val RECURRENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Recurrence"))
    val SCHEDULEDACTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ScheduledActionName"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, FormUrlSerialName("StartTime"))
    val TIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, FormUrlSerialName("Time"))
    val TIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TimeZone"))

    // The object descriptor registers all ten fields and carries the type name plus two fixed
    // literal pairs, Action=PutScheduledUpdateGroupAction and Version=2011-01-01. A field must be
    // registered here as well as written below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PutScheduledUpdateGroupActionType"))
        trait(QueryLiteral("Action", "PutScheduledUpdateGroupAction"))
        trait(QueryLiteral("Version", "2011-01-01"))

        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(DESIREDCAPACITY_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(MAXSIZE_DESCRIPTOR)
        field(MINSIZE_DESCRIPTOR)
        field(RECURRENCE_DESCRIPTOR)
        field(SCHEDULEDACTIONNAME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(TIME_DESCRIPTOR)
        field(TIMEZONE_DESCRIPTOR)
    }

    // A null property is left out of the body rather than sent empty. For example, a request with
    // only autoScalingGroupName and desiredCapacity = 3 writes just those two field keys, in the
    // order listed.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoScalingGroupName?.let {field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        input.desiredCapacity?.let {field(DESIREDCAPACITY_DESCRIPTOR, it) }
        // Each of the three timestamp fields is written with ISO_8601 given explicitly.
        input.endTime?.let {field(ENDTIME_DESCRIPTOR, it, TimestampFormat.ISO_8601) }
        input.maxSize?.let {field(MAXSIZE_DESCRIPTOR, it) }
        input.minSize?.let {field(MINSIZE_DESCRIPTOR, it) }
        input.recurrence?.let {field(RECURRENCE_DESCRIPTOR, it) }
        input.scheduledActionName?.let {field(SCHEDULEDACTIONNAME_DESCRIPTOR, it) }
        input.startTime?.let {field(STARTTIME_DESCRIPTOR, it, TimestampFormat.ISO_8601) }
        input.time?.let {field(TIME_DESCRIPTOR, it, TimestampFormat.ISO_8601) }
        input.timeZone?.let {field(TIMEZONE_DESCRIPTOR, it) }
    }

    // The returned bytes are the form encoding built up by serializeStruct above.
    return serializer.toByteArray()
}
