/*
 * Builds the HTTP request for SetInstanceHealth. serialize fixes a POST to "/" and takes its body
 * from serializeSetInstanceHealthOperationBody, which form-url-encodes the Action and Version
 * literals plus each non-null member. A Content-Type is then added if the caller has not set one.
 * Every request targets the same path, so the operation is distinguished only by the Action value
 * inside the body.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.SetInstanceHealthRequest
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

class SetInstanceHealthOperationSerializer : HttpSerializer.NonStreaming<SetInstanceHealthRequest> {
    override fun serialize(context: ExecutionContext, input: SetInstanceHealthRequest): HttpRequestBuilder {
        // A new builder is returned on each call, so no request state is shared between
        // invocations.
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeSetInstanceHealthOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves any Content-Type already on the builder untouched. The header is added
        // only when the body is not Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * The object descriptor lists the same three field descriptors that serializeStruct writes below.
 * A field missing from that list would not be recognised by the serializer.
 */
internal fun serializeSetInstanceHealthOperationBody(context: ExecutionContext, input: SetInstanceHealthRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("SetInstanceHealthQuery"))
        trait(QueryLiteral("Action", "SetInstanceHealth"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(HEALTHSTATUS_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
        field(SHOULDRESPECTGRACEPERIOD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is written only when non-null. For example, healthStatus "Unhealthy" and
        // instanceId "i-1" with shouldRespectGracePeriod null give a body with Action, Version,
        // HealthStatus and InstanceId, and no ShouldRespectGracePeriod.
        input.healthStatus?.let { field(HEALTHSTATUS_DESCRIPTOR, it) }
        input.instanceId?.let { field(INSTANCEID_DESCRIPTOR, it) }
        input.shouldRespectGracePeriod?.let { field(SHOULDRESPECTGRACEPERIOD_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

private val HEALTHSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("HealthStatus"))

private val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("InstanceId"))

/**
 * A Boolean kind is written as the text true or false in the form body.
 */
private val SHOULDRESPECTGRACEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("ShouldRespectGracePeriod"))
