/*
 * Builds the HTTP request for StartInstanceRefresh as a form-urlencoded POST to the root path.
 * serialize creates the request builder and takes its body bytes from
 * serializeStartInstanceRefreshOperationBody. That function builds field descriptors on each call
 * and writes the fixed Action and Version pairs. It then writes each request field that is not
 * null.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.StartInstanceRefreshRequest
import aws.sdk.kotlin.services.autoscaling.serde.serializeDesiredConfigurationDocument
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Adapter class wrapping document serialization to create the HTTP request
 */
public class StartInstanceRefreshOperationSerializer : HttpSerialize<StartInstanceRefreshRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartInstanceRefreshRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val contents = serializeStartInstanceRefreshOperationBody(context, input)
        builder.body = ByteArrayContent(contents)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves in place any Content-Type that is already on the builder, and only
            // fills it in when it is absent.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeStartInstanceRefreshOperationBody(context: ExecutionContext, input: StartInstanceRefreshRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // Descriptors map each request property to its form key, and their order in OBJ_DESCRIPTOR
    // below gives each one its field index.
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val STRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("Strategy"))
    val DESIREDCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("DesiredConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("StartInstanceRefreshType"))
        // These QueryLiteral traits add the Action and Version pairs to every body, whatever the
        // input holds.
        trait(QueryLiteral("Action", "StartInstanceRefresh"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(STRATEGY_DESCRIPTOR)
        field(DESIREDCONFIGURATION_DESCRIPTOR)
    }
    // Null properties are left out entirely, so a request with all three unset serializes to just
    // the Action and Version pairs. DesiredConfiguration is a nested struct written by
    // serializeDesiredConfigurationDocument.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        input.strategy?.let { field(STRATEGY_DESCRIPTOR, it) }
        input.desiredConfiguration?.let { field(DESIREDCONFIGURATION_DESCRIPTOR, it, ::serializeDesiredConfigurationDocument) }
    }
    return serializer.toByteArray()
}
