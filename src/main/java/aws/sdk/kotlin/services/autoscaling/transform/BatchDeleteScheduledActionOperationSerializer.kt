/*
 * Turns a BatchDeleteScheduledActionRequest into an HTTP request whose body is form-url-encoded.
 * serialize sets the method and path, then calls serializeBatchDeleteScheduledActionOperationBody
 * for the body bytes. That function describes the request shape with field and object descriptors,
 * then writes each present member through a FormUrlSerializer. No state is shared between calls.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BatchDeleteScheduledActionRequest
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
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

class BatchDeleteScheduledActionOperationSerializer : HttpSerialize<BatchDeleteScheduledActionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: BatchDeleteScheduledActionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        // Every request goes to the root path with POST; the operation itself is named inside the
        // body by the Action literal.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeBatchDeleteScheduledActionOperationBody(context, input))

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already placed on the builder, so only an unset
            // header gets the form type.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

internal fun serializeBatchDeleteScheduledActionOperationBody(
    context: ExecutionContext,
    input: BatchDeleteScheduledActionRequest
): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val SCHEDULEDACTIONNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ScheduledActionNames"))
    // Descriptors are rebuilt on each call; the QueryLiteral traits put the fixed Action and
    // Version pairs into the encoded body next to the fields.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("BatchDeleteScheduledActionType"))
        trait(QueryLiteral("Action", "BatchDeleteScheduledAction"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(SCHEDULEDACTIONNAMES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null group name is skipped, so that key does not appear in the body.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }

        // A null list is left out entirely; otherwise names are written in the list's own order.
        if (input.scheduledActionNames != null) {
            listField(SCHEDULEDACTIONNAMES_DESCRIPTOR) {
                for (el0 in input.scheduledActionNames) {
                    serializeString(el0)
                }
            }
        }
    }

    return serializer.toByteArray()
}
