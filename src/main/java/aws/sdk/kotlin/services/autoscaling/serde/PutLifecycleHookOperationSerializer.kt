/*
 * Turns a PutLifecycleHookRequest into an HTTP POST to the root path with a form-url-encoded body.
 * serialize sets the method and path, then takes the body bytes from
 * serializePutLifecycleHookOperationBody. That function declares eight request members plus Action
 * and Version literals on one object descriptor. It writes each non-null member through a new
 * FormUrlSerializer and returns the encoded bytes. A Content-Type header is added only for a
 * non-empty body and only when none is already set.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PutLifecycleHookRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

class PutLifecycleHookOperationSerializer : HttpSerializer.NonStreaming<PutLifecycleHookRequest> {
    override fun serialize(context: ExecutionContext, input: PutLifecycleHookRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The path is always "/"; the operation is selected by the Action literal in the body, not
        // by the URL.
        builder.method = HttpMethod.POST
        builder.url.path = "/"

        // The body is fully encoded to bytes before the request is assembled, so the request body
        // is a fixed byte array.
        val payload = serializePutLifecycleHookOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The header is added only when the body is not HttpBody.Empty, and setMissing leaves any
        // Content-Type already present in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

/**
 * Encodes the request using a FormUrlSerializer created on each call, so no output carries over
 * between requests.
 */
internal fun serializePutLifecycleHookOperationBody(context: ExecutionContext, input: PutLifecycleHookRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val DEFAULTRESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("DefaultResult"))
    // HeartbeatTimeout is the only Integer member; the other seven members are Strings.
    val HEARTBEATTIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("HeartbeatTimeout"))
    val LIFECYCLEHOOKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LifecycleHookName"))
    val LIFECYCLETRANSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LifecycleTransition"))
    val NOTIFICATIONMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("NotificationMetadata"))
    val NOTIFICATIONTARGETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("NotificationTargetARN"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("RoleARN"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PutLifecycleHookType"))
        // The QueryLiteral traits add fixed Action and Version pairs to the body regardless of
        // what the input holds.
        trait(QueryLiteral("Action", "PutLifecycleHook"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(DEFAULTRESULT_DESCRIPTOR)
        field(HEARTBEATTIMEOUT_DESCRIPTOR)
        field(LIFECYCLEHOOKNAME_DESCRIPTOR)
        field(LIFECYCLETRANSITION_DESCRIPTOR)
        field(NOTIFICATIONMETADATA_DESCRIPTOR)
        field(NOTIFICATIONTARGETARN_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
    }

    // Null members are left out. For example, a request with only autoScalingGroupName and
    // lifecycleHookName set yields just those two pairs besides the literals.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        input.defaultResult?.let { field(DEFAULTRESULT_DESCRIPTOR, it) }
        input.heartbeatTimeout?.let { field(HEARTBEATTIMEOUT_DESCRIPTOR, it) }
        input.lifecycleHookName?.let { field(LIFECYCLEHOOKNAME_DESCRIPTOR, it) }
        input.lifecycleTransition?.let { field(LIFECYCLETRANSITION_DESCRIPTOR, it) }
        input.notificationMetadata?.let { field(NOTIFICATIONMETADATA_DESCRIPTOR, it) }
        input.notificationTargetArn?.let { field(NOTIFICATIONTARGETARN_DESCRIPTOR, it) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
    }

    // The bytes are read only after serializeStruct has returned, so the output contains the
    // complete struct.
    return serializer.toByteArray()
}
