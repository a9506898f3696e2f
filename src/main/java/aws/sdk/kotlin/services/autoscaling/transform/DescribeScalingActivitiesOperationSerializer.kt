/*
 * Builds the HTTP request for the Auto Scaling DescribeScalingActivities call in form-URL-encoded
 * form. The serializer class fixes the method and path and takes the body from
 * serializeDescribeScalingActivitiesOperationBody, which writes the Action and Version literals
 * plus whichever optional request fields are set. Nothing is put in the URL query; all parameters
 * travel in the POST body.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeScalingActivitiesRequest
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

internal class DescribeScalingActivitiesOperationSerializer : HttpSerialize<DescribeScalingActivitiesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeScalingActivitiesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every call uses POST to the root path; the operation is chosen by the Action pair in the
        // body, not by the URL.
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        val payload = serializeDescribeScalingActivitiesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps a Content-Type the caller has already set and only adds the
            // form-encoded type when none is present.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeDescribeScalingActivitiesOperationBody(context: ExecutionContext, input: DescribeScalingActivitiesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val ACTIVITYIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ActivityIds"))
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val INCLUDEDELETEDGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("IncludeDeletedGroups"))
    val MAXRECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxRecords"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeScalingActivitiesType"))
        // These literal pairs are written into every request body regardless of input, naming the
        // operation and the API version the service should apply.
        trait(QueryLiteral("Action", "DescribeScalingActivities"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(ACTIVITYIDS_DESCRIPTOR)
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(INCLUDEDELETEDGROUPS_DESCRIPTOR)
        field(MAXRECORDS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ActivityIds list is left out entirely; a non-null list has each ID written as a
        // string element in iteration order.
        if (input.activityIds != null) {
            listField(ACTIVITYIDS_DESCRIPTOR) {
                for (el0 in input.activityIds) {
                    serializeString(el0)
                }
            }
        }
        // Each optional scalar is written only when non-null, so a request with only maxRecords =
        // 20 sends just Action, Version and MaxRecords with the value 20.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        input.includeDeletedGroups?.let { field(INCLUDEDELETEDGROUPS_DESCRIPTOR, it) }
        input.maxRecords?.let { field(MAXRECORDS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    // The returned bytes become the request body as they are, with no further encoding in
    // serialize.
    return serializer.toByteArray()
}
