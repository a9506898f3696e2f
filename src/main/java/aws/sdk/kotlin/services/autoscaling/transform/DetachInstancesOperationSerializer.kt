/*
 * Builds the HTTP request for DetachInstances as a POST to the root path with a form-url-encoded
 * body. serialize delegates the body to serializeDetachInstancesOperationBody and then adds a
 * Content-Type header.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DetachInstancesRequest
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

internal class DetachInstancesOperationSerializer : HttpSerialize<DetachInstancesRequest> {

    override suspend fun serialize(context: ExecutionContext, input: DetachInstancesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeDetachInstancesOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder untouched, so this header
            // is only added, never overwritten.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeDetachInstancesOperationBody(context: ExecutionContext, input: DetachInstancesRequest): ByteArray {
    val serializer = FormUrlSerializer()

    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val INSTANCEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("InstanceIds"))
    val SHOULDDECREMENTDESIREDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("ShouldDecrementDesiredCapacity"))
    // Action and Version are literals on the struct descriptor, so they are written with every
    // request, whichever input fields are set.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DetachInstancesQuery"))
        trait(QueryLiteral("Action", "DetachInstances"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(INSTANCEIDS_DESCRIPTOR)
        field(SHOULDDECREMENTDESIREDCAPACITY_DESCRIPTOR)
    }
    // Each field is written only when non-null. A request with just autoScalingGroupName set
    // yields the two literals plus AutoScalingGroupName, with no InstanceIds or
    // ShouldDecrementDesiredCapacity entries.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // An empty but non-null instanceIds still calls listField with zero elements, whereas a
        // null one skips the call entirely.
        if (input.instanceIds != null) {
            listField(INSTANCEIDS_DESCRIPTOR) {
                for (el0 in input.instanceIds) {
                    serializeString(el0)
                }
            }
        }
        input.shouldDecrementDesiredCapacity?.let { field(SHOULDDECREMENTDESIREDCAPACITY_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
