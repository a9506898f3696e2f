/*
 * Builds the HTTP request for the batch scheduled-action call as a form-urlencoded POST to "/".
 * serialize sets the method, path and body, and gets the body bytes from
 * serializeBatchPutScheduledUpdateGroupActionOperationBody. That function describes the two input
 * fields with local descriptors and writes them with a FormUrlSerializer, which also adds the
 * fixed Action and Version pairs taken from the object descriptor.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BatchPutScheduledUpdateGroupActionRequest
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

class BatchPutScheduledUpdateGroupActionOperationSerializer : HttpSerialize<BatchPutScheduledUpdateGroupActionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: BatchPutScheduledUpdateGroupActionRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path = "/"
            }
            body = ByteArrayContent(serializeBatchPutScheduledUpdateGroupActionOperationBody(context, input))
            if (body !is HttpBody.Empty) {
                // setMissing leaves alone any Content-Type header that is already on the builder.
                headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
            }
        }
    }
}

private fun serializeBatchPutScheduledUpdateGroupActionOperationBody(context: ExecutionContext, input: BatchPutScheduledUpdateGroupActionRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val SCHEDULEDUPDATEGROUPACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ScheduledUpdateGroupActions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("BatchPutScheduledUpdateGroupActionType"))
        // The QueryLiteral traits add the same Action and Version pairs to every body, whatever
        // the input holds.
        trait(QueryLiteral("Action", "BatchPutScheduledUpdateGroupAction"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(SCHEDULEDUPDATEGROUPACTIONS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null group name is left out of the form entirely rather than sent as an empty value.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        if (input.scheduledUpdateGroupActions != null) {
            listField(SCHEDULEDUPDATEGROUPACTIONS_DESCRIPTOR) {
                // Each action is written in list order through
                // serializeScheduledUpdateGroupActionRequestDocument, wrapped as an
                // SdkSerializable.
                for (el0 in input.scheduledUpdateGroupActions) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeScheduledUpdateGroupActionRequestDocument))
                }
            }
        }
    }
    // The bytes are taken only after serializeStruct has written every field.
    return serializer.toByteArray()
}
