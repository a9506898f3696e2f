/*
 * Turns a DescribeInstanceRefreshesRequest into an HTTP request whose body is form-url-encoded.
 * serialize sets the method and path, then calls serializeDescribeInstanceRefreshesOperationBody
 * to encode the fields. That function builds field and object descriptors, writes each non-null
 * request property through a FormUrlSerializer, and returns the encoded bytes. Those bytes become
 * the request body.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeInstanceRefreshesRequest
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

class DescribeInstanceRefreshesOperationSerializer : HttpSerialize<DescribeInstanceRefreshesRequest> {
    /**
     * The builder is created fresh on each call, so no state is shared between requests; the
     * request target is fixed at POST "/".
     */
    override suspend fun serialize(context: ExecutionContext, input: DescribeInstanceRefreshesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeDescribeInstanceRefreshesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing only adds Content-Type when no value is already present, so a header set
            // earlier on the builder is kept.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * Descriptors are rebuilt on every call; the context argument is not read here.
 */
internal fun serializeDescribeInstanceRefreshesOperationBody(context: ExecutionContext, input: DescribeInstanceRefreshesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val INSTANCEREFRESHIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("InstanceRefreshIds"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("NextToken"))
    val MAXRECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxRecords"))
    // The QueryLiteral traits make the serializer emit Action and Version pairs alongside the
    // fields.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeInstanceRefreshesType"))
        trait(QueryLiteral("Action", "DescribeInstanceRefreshes"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(INSTANCEREFRESHIDS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(MAXRECORDS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped, so unset optional fields never appear in the body.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // Each element of the list is written as a string entry under InstanceRefreshIds.
        input.instanceRefreshIds?.let { listField(INSTANCEREFRESHIDS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.maxRecords?.let { field(MAXRECORDS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
