/*
 * Builds the HTTP request for DetachLoadBalancerTargetGroups. serialize fixes the method and path,
 * then calls serializeDetachLoadBalancerTargetGroupsOperationBody to encode the request fields as
 * a form-url-encoded body. The content type is set only once that body exists. The Action and
 * Version values are attached as query literals on the object descriptor, so the operation and API
 * version are declared whichever input fields are set.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancerTargetGroupsRequest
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

class DetachLoadBalancerTargetGroupsOperationSerializer : HttpSerializer.NonStreaming<DetachLoadBalancerTargetGroupsRequest> {
    override fun serialize(context: ExecutionContext, input: DetachLoadBalancerTargetGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is always the root, so the operation is identified by the Action value in
            // the body rather than by the URL.
            path = "/"
        }
        val body = serializeDetachLoadBalancerTargetGroupsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(body)
        // setMissing leaves any Content-Type already on the builder untouched, and no header is
        // added when the body came out Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeDetachLoadBalancerTargetGroupsOperationBody(context: ExecutionContext, input: DetachLoadBalancerTargetGroupsRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The descriptors are local values, so they are rebuilt on every call. Their serial names are
    // the parameter names written on the wire and must match the names the service expects.
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val TARGETGROUPARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("TargetGroupARNs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DetachLoadBalancerTargetGroupsType"))
        trait(QueryLiteral("Action", "DetachLoadBalancerTargetGroups"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(TARGETGROUPARNS_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Null fields are left out of the body entirely rather than sent as empty values.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // Each ARN is written as a separate list element under TargetGroupARNs, in the order the
        // input list holds them.
        input.targetGroupArNs?.let { listField(TARGETGROUPARNS_DESCRIPTOR) { for (el0 in it) {
            serializeString(el0)
        } } }
    }.endStruct()
    return serializer.toByteArray()
}
