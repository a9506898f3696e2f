/*
 * Builds the HTTP request for detaching target groups: a POST to the root path whose body is the
 * input encoded as form-urlencoded parameters. serialize delegates the body to
 * serializeDetachLoadBalancerTargetGroupsOperationBody, which declares descriptors for the two
 * input fields plus fixed Action and Version literals, then writes only the fields that are
 * non-null.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancerTargetGroupsRequest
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

class DetachLoadBalancerTargetGroupsOperationSerializer : HttpSerialize<DetachLoadBalancerTargetGroupsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DetachLoadBalancerTargetGroupsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }
        val payload = serializeDetachLoadBalancerTargetGroupsOperationBody(context, input)
        body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type header already present untouched.
        if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}

/**
 * Serialize HTTP payload contents
 */
internal fun serializeDetachLoadBalancerTargetGroupsOperationBody(context: ExecutionContext, input: DetachLoadBalancerTargetGroupsRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // Descriptors are rebuilt on every call; each pairs a serial kind with the wire name of its
    // parameter.
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val TARGETGROUPARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("TargetGroupARNs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DetachLoadBalancerTargetGroupsType"))
        // These literals are written for every request regardless of input, naming the operation
        // and API version.
        trait(QueryLiteral("Action", "DetachLoadBalancerTargetGroups"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(TARGETGROUPARNS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null group name is left out of the body entirely.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // A null list is skipped; otherwise each entry is written in order as a string member, so
        // two ARNs give two members under TargetGroupARNs.
        if (input.targetGroupArNs != null) {
            listField(TARGETGROUPARNS_DESCRIPTOR) {
                for (el0 in input.targetGroupArNs) {
                    serializeString(el0)
                }
            }
        }
    }
    // Returns the bytes accumulated by the struct and list writes above.
    return serializer.toByteArray()
}
