/*
 * Builds the HTTP request for the LaunchInstances call in the Auto Scaling query protocol, as a
 * form-urlencoded POST to "/". The serializer class sets the method, path and Content-Type, and
 * passes the body to the private function. That function describes the request shape with field
 * descriptors plus Action and Version literals, then writes each set member into a
 * FormUrlSerializer and returns its bytes. A missing client token is filled in from the execution
 * context's idempotency token provider.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.LaunchInstancesRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral

internal class LaunchInstancesOperationSerializer : HttpSerializer.NonStreaming<LaunchInstancesRequest> {
    /**
     * Each call starts from a new HttpRequestBuilder, so no state carries over between requests.
     */
    override fun serialize(context: ExecutionContext, input: LaunchInstancesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The body is encoded once here, before headers are set, so the Empty check below sees the
        // real body.
        builder.body = HttpBody.fromBytes(serializeLaunchInstancesOperationBody(context, input))
        // setMissing keeps any Content-Type that is already on the builder and adds the form type
        // only when none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * Descriptors are built inside the function, so each call creates a new set.
 */
private fun serializeLaunchInstancesOperationBody(context: ExecutionContext, input: LaunchInstancesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val AVAILABILITYZONEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AvailabilityZoneIds"))
    val AVAILABILITYZONES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AvailabilityZones"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ClientToken"))
    val REQUESTEDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("RequestedCapacity"))
    val RETRYSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("RetryStrategy"))
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("SubnetIds"))
    // The two QueryLiteral traits add fixed Action and Version pairs to the body next to the
    // request's own fields.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("LaunchInstancesRequest"))
        trait(QueryLiteral("Action", "LaunchInstances"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(AVAILABILITYZONEIDS_DESCRIPTOR)
        field(AVAILABILITYZONES_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(REQUESTEDCAPACITY_DESCRIPTOR)
        field(RETRYSTRATEGY_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
    }
    // Members are written in order, and a null member is left out of the body entirely.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // Each zone ID is written as one string element of the AvailabilityZoneIds list.
        input.availabilityZoneIds?.let { availabilityZoneIds ->
            listField(AVAILABILITYZONEIDS_DESCRIPTOR) {
                for (el0 in availabilityZoneIds) {
                    serializeString(el0)
                }
            }
        }
        input.availabilityZones?.let { availabilityZones ->
            listField(AVAILABILITYZONES_DESCRIPTOR) {
                for (el0 in availabilityZones) {
                    serializeString(el0)
                }
            }
        }
        // When clientToken is null, let yields null and the elvis branch writes a newly generated
        // token, so ClientToken is written whether or not the caller set one.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        input.requestedCapacity?.let { field(REQUESTEDCAPACITY_DESCRIPTOR, it) }
        // The enum is written by its value string, not by its Kotlin name.
        input.retryStrategy?.also { field(RETRYSTRATEGY_DESCRIPTOR, it.value) }
        // Subnet IDs use the same list form as the two zone lists above.
        input.subnetIds?.let { subnetIds ->
            listField(SUBNETIDS_DESCRIPTOR) {
                for (el0 in subnetIds) {
                    serializeString(el0)
                }
            }
        }
    }
    // Returns the accumulated form-encoded bytes, which the class wraps with HttpBody.fromBytes.
    return serializer.toByteArray()
}
