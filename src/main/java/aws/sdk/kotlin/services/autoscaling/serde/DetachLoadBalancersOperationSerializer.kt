/*
 * Produces the HTTP request for DetachLoadBalancers. serialize sets a POST to the root path and
 * takes its body from serializeDetachLoadBalancersOperationBody, which form-url-encodes the group
 * name and load balancer names. That body is written beneath the Action and Version literals
 * declared on the object descriptor. A Content-Type is added only when the body is not Empty and
 * none was already present.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancersRequest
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

class DetachLoadBalancersOperationSerializer : HttpSerializer.NonStreaming<DetachLoadBalancersRequest> {
    override fun serialize(context: ExecutionContext, input: DetachLoadBalancersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The URL path never varies, so the Action literal in the body is what selects the
            // operation.
            path = "/"
        }
        val body = serializeDetachLoadBalancersOperationBody(context, input)
        builder.body = HttpBody.fromBytes(body)
        // If the encoded body is Empty, no Content-Type is set, and setMissing never overwrites
        // one a caller already put on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeDetachLoadBalancersOperationBody(context: ExecutionContext, input: DetachLoadBalancersRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // These descriptors are created afresh on each call. Their serial names become the form
    // parameter names, so a spelling change alters what the service receives.
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val LOADBALANCERNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("LoadBalancerNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DetachLoadBalancersType"))
        trait(QueryLiteral("Action", "DetachLoadBalancers"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(LOADBALANCERNAMES_DESCRIPTOR)
    }
    // serializeStruct opens the struct, runs the block and closes it, so no explicit endStruct is
    // needed before taking the bytes.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // A null list is skipped entirely, while a non-null list writes each name as one list
        // element in input order.
        input.loadBalancerNames?.let { names ->
            listField(LOADBALANCERNAMES_DESCRIPTOR) {
                for (el0 in names) {
                    serializeString(el0)
                }
            }
        }
    }
    // The bytes are read only after the struct block has finished, so they hold the complete body.
    return serializer.toByteArray()
}
