/*
 * Builds the HTTP request for DetachInstances as a POST to the root path whose body is the request
 * encoded as a form-URL query. serialize sets the method and path, then calls
 * serializeDetachInstancesOperationBody. That function declares a descriptor for each field,
 * writes every non-null field in declaration order, and returns the encoded bytes.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DetachInstancesRequest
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

internal class DetachInstancesOperationSerializer: HttpSerializer.NonStreaming<DetachInstancesRequest> {
    override fun serialize(context: ExecutionContext, input: DetachInstancesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path = "/"
            }
        }
        builder.body = HttpBody.fromBytes(serializeDetachInstancesOperationBody(context, input))
        // setMissing keeps any Content-Type that is already set, and the form type is only added
        // when the body is not Empty.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

private fun serializeDetachInstancesOperationBody(context: ExecutionContext, input: DetachInstancesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val INSTANCEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("InstanceIds"))
    val SHOULDDECREMENTDESIREDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("ShouldDecrementDesiredCapacity"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DetachInstancesQuery"))
        // These QueryLiteral traits add the fixed Action and Version parameters to every request,
        // whatever fields are set.
        trait(QueryLiteral("Action", "DetachInstances"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(INSTANCEIDS_DESCRIPTOR)
        field(SHOULDDECREMENTDESIREDCAPACITY_DESCRIPTOR)
    }
    val obj = serializer.beginStruct(OBJ_DESCRIPTOR)
    // Null scalar fields are omitted rather than written as empty values.
    input.autoScalingGroupName?.let { obj.field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
    // A null list is left out entirely. A non-null list, even an empty one, opens a list field and
    // writes each instance ID as a string in order.
    if (input.instanceIds != null) {
        obj.listField(INSTANCEIDS_DESCRIPTOR) {
            for (el0 in input.instanceIds) {
                serializeString(el0)
            }
        }
    }
    input.shouldDecrementDesiredCapacity?.let { obj.field(SHOULDDECREMENTDESIREDCAPACITY_DESCRIPTOR, it) }
    obj.endStruct()
    // The serializer accumulates every field written above, and its bytes become the request body.
    return serializer.toByteArray()
}
