/*
 * Turns a GetPredictiveScalingForecastRequest into a POST to "/" whose body is form-URL encoded.
 * serialize builds the request shell and gets the body bytes from
 * serializeGetPredictiveScalingForecastOperationBody. That function writes fixed Action and
 * Version pairs plus whichever of the four request fields are non-null. The Content-Type header is
 * added only for a non-empty body, and setMissing leaves any value already on the builder in
 * place.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.GetPredictiveScalingForecastRequest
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

class GetPredictiveScalingForecastOperationSerializer : HttpSerializer.NonStreaming<GetPredictiveScalingForecastRequest> {
    override fun serialize(context: ExecutionContext, input: GetPredictiveScalingForecastRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = HttpBody.fromBytes(serializeGetPredictiveScalingForecastOperationBody(context, input))
        // A body that comes out as HttpBody.Empty gets no form content type, so no header claims
        // content that isn't there.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * Builds the form-URL body. Field descriptors and the object descriptor are rebuilt on every call.
 */
internal fun serializeGetPredictiveScalingForecastOperationBody(context: ExecutionContext, input: GetPredictiveScalingForecastRequest): ByteArray {
    // The descriptors are local, so each call builds its own set and no state is shared between
    // requests.
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, FormUrlSerialName("EndTime"))
    val POLICYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("PolicyName"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, FormUrlSerialName("StartTime"))
    // The QueryLiteral traits attach Action=GetPredictiveScalingForecast and Version=2011-01-01 to
    // the struct itself, independent of the input fields. FormUrlSerialName gives the struct its
    // serial name.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("GetPredictiveScalingForecastType"))
        trait(QueryLiteral("Action", "GetPredictiveScalingForecast"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(POLICYNAME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
    }
    // Each property is written only when non-null, so an absent value produces no key at all
    // rather than an empty one. For example, a request with only autoScalingGroupName set emits
    // the literals plus that single pair. Both timestamps are encoded as ISO 8601.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        input.endTime?.let { field(ENDTIME_DESCRIPTOR, it, TimestampFormat.ISO_8601) }
        input.policyName?.let { field(POLICYNAME_DESCRIPTOR, it) }
        input.startTime?.let { field(STARTTIME_DESCRIPTOR, it, TimestampFormat.ISO_8601) }
    }
    return serializer.toByteArray()
}
