/*
 * Builds the HTTP request for ResumeProcesses as a POST to "/" whose body is form-urlencoded.
 * serialize gets the body bytes from serializeResumeProcessesOperationBody and then sets
 * Content-Type. The body function describes the request as a struct with fixed Action and Version
 * literals plus two optional fields. It writes only the fields that are non-null.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.ResumeProcessesRequest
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

class ResumeProcessesOperationSerializer : HttpSerializer.NonStreaming<ResumeProcessesRequest> {
    override fun serialize(context: ExecutionContext, input: ResumeProcessesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path = "/"
        builder.body = serializeResumeProcessesOperationBody(context, input)
            .let { HttpBody.fromBytes(it) }
        // add Content-Type only when the request carries a body
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type value that is already set on the builder.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeResumeProcessesOperationBody(context: ExecutionContext, input: ResumeProcessesRequest): ByteArray {
    val serializer = FormUrlSerializer()

    // The descriptors are rebuilt on every call, and their serial names become the parameter keys
    // in the form body.
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val SCALINGPROCESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ScalingProcesses"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ScalingProcessQuery"))
        // The QueryLiteral traits add fixed Action and Version pairs that do not depend on any
        // input field.
        trait(QueryLiteral("Action", "ResumeProcesses"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(SCALINGPROCESSES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is skipped, so an omitted member adds no key to the body.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // Each element is written as a plain string entry under ScalingProcesses, in list order.
        input.scalingProcesses?.let { listField(SCALINGPROCESSES_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
    }
    return serializer.toByteArray()
}
