/*
 * Builds the HTTP request for DescribeNotificationConfigurations as a form-url-encoded POST to
 * "/". serialize creates the request builder and gets the body bytes from the body function. It
 * then stores those bytes as the body and sets the Content-Type. The body function declares field
 * descriptors plus Action and Version literals, then writes only the input fields that are
 * non-null.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeNotificationConfigurationsRequest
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

class DescribeNotificationConfigurationsOperationSerializer : HttpSerialize<DescribeNotificationConfigurationsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeNotificationConfigurationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        val payload = serializeDescribeNotificationConfigurationsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type header already on the builder in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeDescribeNotificationConfigurationsOperationBody(context: ExecutionContext, input: DescribeNotificationConfigurationsRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AutoScalingGroupNames"))
    val MAXRECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxRecords"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeNotificationConfigurationsType"))
        // These literals are written into every body, whatever the input holds.
        trait(QueryLiteral("Action", "DescribeNotificationConfigurations"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAMES_DESCRIPTOR)
        field(MAXRECORDS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // A null list is omitted entirely, while an empty non-null list still goes through
            // listField with no elements.
            input.autoScalingGroupNames?.let {
                listField(AUTOSCALINGGROUPNAMES_DESCRIPTOR) {
                    // Group names are written in the order the input list holds them.
                    for (el0 in it) {
                        serializeString(el0)
                    }
                }
            }
            // Null maxRecords and nextToken are left out of the body rather than sent empty.
            input.maxRecords?.let { field(MAXRECORDS_DESCRIPTOR, it) }
            input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        }
        .endStruct()
    // The serializer's accumulated form-encoded output is returned as bytes for the request body.
    return serializer.toByteArray()
}
