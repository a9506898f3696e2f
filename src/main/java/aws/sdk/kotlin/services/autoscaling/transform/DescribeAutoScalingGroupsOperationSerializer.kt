/*
 * Builds the HTTP request for a DescribeAutoScalingGroups call: a POST to path / whose body is a
 * form-urlencoded string. The body always carries fixed Action and Version literals, plus
 * whichever of the four request fields are non-null. Null fields are left out entirely rather than
 * sent empty. Each filter is written by serializeFilterDocument.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeAutoScalingGroupsRequest
import aws.sdk.kotlin.services.autoscaling.serde.serializeFilterDocument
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DescribeAutoScalingGroupsOperationSerializer : HttpSerialize<DescribeAutoScalingGroupsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeAutoScalingGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path = "/"
        }

        // The payload is fully encoded to bytes before it is attached, so the body has a known
        // length.
        val payload = serializeDescribeAutoScalingGroupsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type header that is already present instead of
            // overwriting it.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * Returns the encoded form body, and the descriptors are created anew on each call.
 */
internal fun serializeDescribeAutoScalingGroupsOperationBody(context: ExecutionContext, input: DescribeAutoScalingGroupsRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AutoScalingGroupNames"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("NextToken"))
    val MAXRECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxRecords"))
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Filters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeAutoScalingGroupsType"))
        // These literal traits are emitted with the struct even when every input field is null, so
        // the body always names the action and API version.
        trait(QueryLiteral("Action", "DescribeAutoScalingGroups"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAMES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(MAXRECORDS_DESCRIPTOR)
        field(FILTERS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each group name is written as a plain string member of the AutoScalingGroupNames list,
        // in input order.
        input.autoScalingGroupNames?.let { listField(AUTOSCALINGGROUPNAMES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // MaxRecords is sent only when set, and its value passes through unchanged, with no range
        // check here.
        input.maxRecords?.let { field(MAXRECORDS_DESCRIPTOR, it) }
        input.filters?.let { listField(FILTERS_DESCRIPTOR) {
                for (el0 in it) {
                    // asSdkSerializable pairs each filter with serializeFilterDocument, so each
                    // one is written as a nested structure inside the Filters list.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeFilterDocument))
                }
            }
        }
    }
    // The bytes are taken only after serializeStruct finishes, so every field written above is
    // included.
    return serializer.toByteArray()
}
