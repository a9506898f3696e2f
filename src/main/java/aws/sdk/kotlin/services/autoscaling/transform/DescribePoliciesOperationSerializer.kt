/*
 * Builds the HTTP request for DescribePolicies as a form-urlencoded POST to the root path.
 * serialize sets the method and path, then gets the body bytes from
 * serializeDescribePoliciesOperationBody. That function always writes the fixed Action and Version
 * pairs and adds only the request fields that are non-null.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribePoliciesRequest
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
 * Serializer implementation for the DescribePolicies operation
 */
public class DescribePoliciesOperationSerializer : HttpSerialize<DescribePoliciesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribePoliciesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        serializeDescribePoliciesOperationBody(context, input).also {
            builder.body = ByteArrayContent(it)
            if (builder.body !is HttpBody.Empty) {
                // setMissing keeps any Content-Type already present on the builder and adds this
                // form type only when none is set.
                builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
            }
        }
        return builder
    }
}

/**
 * Descriptors are rebuilt on each call; the QueryLiteral traits put the Action and Version pairs
 * into every body, whatever the input holds.
 */
internal fun serializeDescribePoliciesOperationBody(context: ExecutionContext, input: DescribePoliciesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val MAXRECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxRecords"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("NextToken"))
    val POLICYNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("PolicyNames"))
    val POLICYTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("PolicyTypes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribePoliciesType"))
        trait(QueryLiteral("Action", "DescribePolicies"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(MAXRECORDS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(POLICYNAMES_DESCRIPTOR)
        field(POLICYTYPES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is left out of the body entirely rather than sent as an empty value.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        if (input.policyNames != null) {
            // An empty but non-null list still goes through listField, whereas a null list is
            // skipped.
            listField(POLICYNAMES_DESCRIPTOR) {
                for (el0 in input.policyNames) {
                    // Each name is written as a string, in the list's own order.
                    serializeString(el0)
                }
            }
        }
        if (input.policyTypes != null) {
            listField(POLICYTYPES_DESCRIPTOR) {
                for (el0 in input.policyTypes) {
                    serializeString(el0)
                }
            }
        }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // maxRecords goes out as an integer only when set; no range check is made here, so any
        // limit is left to the service.
        input.maxRecords?.let { field(MAXRECORDS_DESCRIPTOR, it) }
    }

    // The returned bytes are the complete form body that serialize wraps in ByteArrayContent.
    return serializer.toByteArray()
}
