/*
 * Builds the HTTP request for the DescribeLoadBalancerTargetGroups call as a POST to the root path
 * with a form-url-encoded body. serialize sets the method, path and headers, and hands the body
 * bytes off to serializeDescribeLoadBalancerTargetGroupsOperationBody.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeLoadBalancerTargetGroupsRequest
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

/**
 * Serializes DescribeLoadBalancerTargetGroupsRequest to a smithy-kotlin HTTP request
 */
internal class DescribeLoadBalancerTargetGroupsOperationSerializer : HttpSerialize<DescribeLoadBalancerTargetGroupsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeLoadBalancerTargetGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeDescribeLoadBalancerTargetGroupsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * Encodes the request as form pairs: the Action and Version literals from the object descriptor,
 * plus each input field that is not null.
 */
internal fun serializeDescribeLoadBalancerTargetGroupsOperationBody(context: ExecutionContext, input: DescribeLoadBalancerTargetGroupsRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("NextToken"))
    val MAXRECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxRecords"))
    // The FormUrlSerialName trait names the struct. The two QueryLiteral traits add fixed Action
    // and Version pairs that do not depend on the input.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeLoadBalancerTargetGroupsType"))
        trait(QueryLiteral("Action", "DescribeLoadBalancerTargetGroups"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(MAXRECORDS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // For example, autoScalingGroupName "my-asg" with maxRecords 10 and no nextToken adds
        // AutoScalingGroupName=my-asg and MaxRecords=10, and no NextToken pair.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.maxRecords?.let { field(MAXRECORDS_DESCRIPTOR, it) }
    }
    // The returned bytes hold everything written inside serializeStruct, and serialize wraps them
    // as the request body without change.
    return serializer.toByteArray()
}
