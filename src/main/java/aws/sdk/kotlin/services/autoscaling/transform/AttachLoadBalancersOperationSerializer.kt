/*
 * Builds the HTTP request for the AttachLoadBalancers call as a form-urlencoded POST to the root
 * path. The serializer class sets the method and path, then asks
 * serializeAttachLoadBalancersOperationBody for the payload. That function describes the request
 * shape with field descriptors plus Action and Version query literals, and writes whichever of the
 * two inputs are set.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AttachLoadBalancersRequest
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

class AttachLoadBalancersOperationSerializer : HttpSerialize<AttachLoadBalancersRequest> {
    override suspend fun serialize(context: ExecutionContext, input: AttachLoadBalancersRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }
        val payload = serializeAttachLoadBalancersOperationBody(context, input)
        body = ByteArrayContent(payload)
        // setMissing adds Content-Type only when no such header exists, so a value already on the
        // builder is kept.
        if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}

/**
 * The descriptors are rebuilt on every call, and the fields are written in the order they are
 * registered on OBJ_DESCRIPTOR.
 */
internal fun serializeAttachLoadBalancersOperationBody(context: ExecutionContext, input: AttachLoadBalancersRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val LOADBALANCERNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("LoadBalancerNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("AttachLoadBalancersType"))
        trait(QueryLiteral("Action", "AttachLoadBalancers"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(LOADBALANCERNAMES_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // Null inputs are skipped entirely, so an unset group name produces no
            // AutoScalingGroupName entry at all.
            input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
            input.loadBalancerNames?.let {
                // Each name is written as one list member, so ["a", "b"] gives two entries under
                // LoadBalancerNames in input order.
                listField(LOADBALANCERNAMES_DESCRIPTOR) {
                    for (el0 in it) {
                        serializeString(el0)
                    }
                }
            }
        }
        .endStruct()
    // The bytes come out only after endStruct has closed the structure.
    return serializer.toByteArray()
}
