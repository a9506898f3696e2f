/*
 * Builds the HTTP request for the DescribeLifecycleHooks call as a form-url-encoded POST to the
 * root path. serialize sets the method, path and headers, and
 * serializeDescribeLifecycleHooksOperationBody writes the body. The body always carries the Action
 * and Version literals, then the optional group name and the list of hook names.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeLifecycleHooksRequest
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

class DescribeLifecycleHooksOperationSerializer : HttpSerialize<DescribeLifecycleHooksRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeLifecycleHooksRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val requestBody = serializeDescribeLifecycleHooksOperationBody(context, input)
        builder.body = ByteArrayContent(requestBody)
        // setMissing keeps a Content-Type that a caller has already set, and adds the form type
        // only when none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

internal fun serializeDescribeLifecycleHooksOperationBody(context: ExecutionContext, input: DescribeLifecycleHooksRequest): ByteArray {
    val serializer = FormUrlSerializer()

    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val LIFECYCLEHOOKNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("LifecycleHookNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeLifecycleHooksType"))
        // These literal pairs come from the descriptor, not from the input, so they are written
        // even when every input field is null.
        trait(QueryLiteral("Action", "DescribeLifecycleHooks"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(LIFECYCLEHOOKNAMES_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null group name is left out of the body entirely, not sent as an empty value.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // A null list writes nothing; otherwise each name is written as a string in list order
        // under LifecycleHookNames.
        if (input.lifecycleHookNames != null) {
            listField(LIFECYCLEHOOKNAMES_DESCRIPTOR) {
                for (el0 in input.lifecycleHookNames) {
                    serializeString(el0)
                }
            }
        }
    }
    .endStruct()

    return serializer.toByteArray()
}
