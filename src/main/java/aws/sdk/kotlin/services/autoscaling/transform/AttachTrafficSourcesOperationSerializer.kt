/*
 * Builds the HTTP request for the AttachTrafficSources call as a form-urlencoded POST to the root
 * path. The serializer class sets the method and path and takes its body from
 * serializeAttachTrafficSourcesOperationBody. That function registers three field descriptors with
 * Action and Version literals and writes each input that is set. Each traffic source is written by
 * serializeTrafficSourceIdentifierDocument.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AttachTrafficSourcesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

class AttachTrafficSourcesOperationSerializer : HttpSerialize<AttachTrafficSourcesRequest> {

    override suspend fun serialize(context: ExecutionContext, input: AttachTrafficSourcesRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url { path = "/" }

            val payload = serializeAttachTrafficSourcesOperationBody(context, input)
            body = ByteArrayContent(payload)
            // setMissing keeps any Content-Type already placed on the builder.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
            }
        }
}

/**
 * serializeStruct opens and closes the structure around the block, so no explicit endStruct is
 * needed.
 */
internal fun serializeAttachTrafficSourcesOperationBody(context: ExecutionContext, input: AttachTrafficSourcesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val TRAFFICSOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("TrafficSources"))
    val SKIPZONALSHIFTVALIDATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("SkipZonalShiftValidation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("AttachTrafficSourcesType"))
        trait(QueryLiteral("Action", "AttachTrafficSources"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(TRAFFICSOURCES_DESCRIPTOR)
        field(SKIPZONALSHIFTVALIDATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // A null list writes nothing, while a non-null list is written element by element in its
        // own order.
        if (input.trafficSources != null) {
            listField(TRAFFICSOURCES_DESCRIPTOR) {
                for (el0 in input.trafficSources) {
                    // asSdkSerializable pairs each element with its document serializer, so each
                    // traffic source's nested fields are written inside its own list member.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTrafficSourceIdentifierDocument))
                }
            }
        }
        // Only null is skipped, so false is still sent explicitly while an unset flag omits
        // SkipZonalShiftValidation.
        input.skipZonalShiftValidation?.let { field(SKIPZONALSHIFTVALIDATION_DESCRIPTOR, it) }
    }
    // The bytes are taken after serializeStruct has closed the structure.
    return serializer.toByteArray()
}
