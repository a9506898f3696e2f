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
            // Every request posts to the root path; the Action literal below selects the
            // operation.
            path = "/"
        }
        builder.body = ByteArrayContent(serializeDetachInstancesOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type the caller already set.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeDetachInstancesOperationBody(context: ExecutionContext, input: DetachInstancesRequest): ByteArray {
        val serializer = FormUrlSerializer()

    val AutoScalingGroupName0 = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val InstanceIds1 = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("InstanceIds"))
    val ShouldDecrementDesiredCapacity2 = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("ShouldDecrementDesiredCapacity"))
    val DetachInstancesQuery3 = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DetachInstancesQuery"))
        // Action and Version are written with every request, whatever fields the input has.
        trait(QueryLiteral("Action", "DetachInstances"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AutoScalingGroupName0)
        field(InstanceIds1)
        field(ShouldDecrementDesiredCapacity2)
    }
    serializer.serializeStruct(DetachInstancesQuery3) {
        // Null fields are left out of the body entirely.
        input.autoScalingGroupName?.let { field(AutoScalingGroupName0, it) }
        // A null list omits the InstanceIds parameter; ids are written in input order.
        if (input.instanceIds != null) {
            listField(InstanceIds1) {
                for (el0 in input.instanceIds) {
                    serializeString(el0)
                }
            }
        }
        // A false value is still sent; only null leaves the parameter out.
        input.shouldDecrementDesiredCapacity?.let { field(ShouldDecrementDesiredCapacity2, it) }
    }
        return serializer.toByteArray()
    }
