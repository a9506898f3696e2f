/*
 * Builds the HTTP request for the ExitStandby call as a form-urlencoded POST to the root path.
 * serialize creates the request builder and hands the body to serializeExitStandbyOperationBody.
 * That function writes the Action and Version literals plus the request's group name and instance
 * ids. The Content-Type header is added only when it is not already set.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ExitStandbyRequest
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

class ExitStandbyOperationSerializer : HttpSerialize<ExitStandbyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ExitStandbyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        builder.body = ByteArrayContent(serializeExitStandbyOperationBody(context, input))

        // set Content-Type header if we have one
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present on the builder untouched.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeExitStandbyOperationBody(context: ExecutionContext, input: ExitStandbyRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val INSTANCEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("InstanceIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ExitStandbyQuery"))
        // These fixed pairs are part of the object descriptor, so they are written whatever the
        // input fields hold.
        trait(QueryLiteral("Action", "ExitStandby"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(INSTANCEIDS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null group name leaves its field out of the body.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // A null instance id list is omitted entirely; a non-null list writes each id as a string
        // element, in list order.
        if (input.instanceIds != null) {
            listField(INSTANCEIDS_DESCRIPTOR) {
                for (el0 in input.instanceIds) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
