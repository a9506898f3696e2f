/*
 * Builds the HTTP request for the ResumeProcesses action as a POST to the root path with a
 * form-url-encoded body. The serializer class sets the method and path, then takes the body bytes
 * from serializeResumeProcessesOperationBody. That function declares a struct descriptor with
 * fixed Action and Version literals and two fields. It writes a field only when the input has a
 * value for it, then returns the encoded bytes.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ResumeProcessesRequest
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

internal class ResumeProcessesOperationSerializer : HttpSerialize<ResumeProcessesRequest> {

    override suspend fun serialize(context: ExecutionContext, input: ResumeProcessesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeResumeProcessesOperationBody(context, input))
        // setMissing keeps any Content-Type header that is already present and adds the form type
        // only when none is set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

internal fun serializeResumeProcessesOperationBody(context: ExecutionContext, input: ResumeProcessesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The form key names come from these descriptors, not from the Kotlin property names.
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val SCALINGPROCESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ScalingProcesses"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ScalingProcessQuery"))
        // The Action and Version pairs come from the descriptor, so every body carries them
        // whatever the input holds.
        trait(QueryLiteral("Action", "ResumeProcesses"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(SCALINGPROCESSES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null group name is left out of the body entirely rather than sent as an empty value.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // A null list writes nothing, but an empty list still enters listField, so the two cases
        // are handled differently.
        if (input.scalingProcesses != null) {
            listField(SCALINGPROCESSES_DESCRIPTOR) {
                for (el0 in input.scalingProcesses) {
                    // Process names are written in list order, each as a plain string element; for
                    // example, Launch and then Terminate.
                    serializeString(el0)
                }
            }
        }
    }

    return serializer.toByteArray()
}
