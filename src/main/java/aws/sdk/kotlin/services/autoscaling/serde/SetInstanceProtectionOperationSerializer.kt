/*
 * Builds the HTTP request for SetInstanceProtection. serialize sets a POST to "/" and fills the
 * body from serializeSetInstanceProtectionOperationBody. That function form-url-encodes the Action
 * and Version literals, the list of instance ids, the group name and the protection flag, skipping
 * any member that is null. A Content-Type is added only if none is present. Unlike the
 * single-value members, the instance ids go through a list field whose elements are written one by
 * one.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.SetInstanceProtectionRequest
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

class SetInstanceProtectionOperationSerializer : HttpSerializer.NonStreaming<SetInstanceProtectionRequest> {
    override fun serialize(context: ExecutionContext, input: SetInstanceProtectionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeSetInstanceProtectionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps a Content-Type that is already set, and no header is added for an Empty
        // body.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeSetInstanceProtectionOperationBody(context: ExecutionContext, input: SetInstanceProtectionRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The descriptor is rebuilt per call. It must list every field descriptor used in
    // serializeStruct below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("SetInstanceProtectionQuery"))
        trait(QueryLiteral("Action", "SetInstanceProtection"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(INSTANCEIDS_DESCRIPTOR)
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(PROTECTEDFROMSCALEIN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A non-null list is written element by element in list order. With the default awsQuery
        // list form, ids ["i-a", "i-b"] become InstanceIds.member.1=i-a and
        // InstanceIds.member.2=i-b. A null list writes nothing.
        input.instanceIds?.let { listField(INSTANCEIDS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // A null protectedFromScaleIn is omitted, so no ProtectedFromScaleIn key is sent.
        input.protectedFromScaleIn?.let { field(PROTECTEDFROMSCALEIN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

private val INSTANCEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("InstanceIds"))

/**
 * This descriptor is file-private, so it does not clash with the same-named descriptor in the
 * SetDesiredCapacity serializer of the same package.
 */
private val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))

private val PROTECTEDFROMSCALEIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("ProtectedFromScaleIn"))
