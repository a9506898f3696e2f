/*
 * Builds the HTTP request for a suspend-processes call as a POST to "/" with a form-url-encoded
 * body. The body helper declares field descriptors on each call and attaches the Action and
 * Version pairs as object traits. It then writes only the request fields that are non-null. The
 * serializer sets the body and, where needed, the content type, so the request it returns is ready
 * to send.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.SuspendProcessesRequest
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

class SuspendProcessesOperationSerializer : HttpSerialize<SuspendProcessesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SuspendProcessesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path = "/"
        }
        val payload = serializeSuspendProcessesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type header that is already present unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeSuspendProcessesOperationBody(context: ExecutionContext, input: SuspendProcessesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The serial names given here become the form keys written into the body.
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val SCALINGPROCESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ScalingProcesses"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ScalingProcessQuery"))
        // Action and Version are traits of the object rather than input fields, so they are
        // written for every request, even one whose fields are all null.
        trait(QueryLiteral("Action", "SuspendProcesses"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(SCALINGPROCESSES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null group name is left out of the body entirely rather than sent as an empty value.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // Elements are written in list order, so ["Launch", "Terminate"] gives two list entries
        // under ScalingProcesses; a null list is left out of the body.
        input.scalingProcesses?.let { listField(SCALINGPROCESSES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
