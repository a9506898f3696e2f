/*
 * Builds the HTTP request for the DeleteLifecycleHook query action: serialize sets a POST to "/",
 * fills the body from serializeDeleteLifecycleHookOperationBody, and then adds a form-urlencoded
 * Content-Type. The body function describes the action's shape, then writes whichever of the two
 * name fields the input holds.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DeleteLifecycleHookRequest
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

internal class DeleteLifecycleHookOperationSerializer : HttpSerialize<DeleteLifecycleHookRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteLifecycleHookRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeDeleteLifecycleHookOperationBody(context, input))

        // setMissing leaves alone any Content-Type that something else has already put on the
        // builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

internal fun serializeDeleteLifecycleHookOperationBody(context: ExecutionContext, input: DeleteLifecycleHookRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // These field descriptors tie each input property to its form key; the object descriptor below
    // must list the same instances that serializeStruct later writes.
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val LIFECYCLEHOOKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LifecycleHookName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DeleteLifecycleHookType"))
        // The QueryLiteral traits add fixed Action and Version pairs to every body. For example,
        // with group "g" and hook "h", the body carries Action=DeleteLifecycleHook,
        // Version=2011-01-01, AutoScalingGroupName=g and LifecycleHookName=h.
        trait(QueryLiteral("Action", "DeleteLifecycleHook"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(LIFECYCLEHOOKNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is skipped and not written as an empty value. If both are null, only the
        // Action and Version literals are left.
        input.autoScalingGroupName?.let{ field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        input.lifecycleHookName?.let{ field(LIFECYCLEHOOKNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
