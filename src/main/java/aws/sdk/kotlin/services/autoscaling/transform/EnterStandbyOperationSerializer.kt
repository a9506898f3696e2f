/*
 * Builds the HTTP request for EnterStandby in awsQuery form: a POST to "/" with a form-url-encoded
 * body. serialize sets the method and path, then hands encoding to
 * serializeEnterStandbyOperationBody. That function declares one descriptor per request field and
 * adds the fixed Action and Version pairs as object traits. It writes only the fields that are
 * non-null, and the resulting bytes become the request body.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.EnterStandbyRequest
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

class EnterStandbyOperationSerializer : HttpSerialize<EnterStandbyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: EnterStandbyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val body = serializeEnterStandbyOperationBody(context, input)
        builder.body = ByteArrayContent(body)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that is already present and only fills one in when
            // absent.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }

}

private fun serializeEnterStandbyOperationBody(context: ExecutionContext, input: EnterStandbyRequest): ByteArray {
    val serializer = FormUrlSerializer()

    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val INSTANCEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("InstanceIds"))
    val SHOULDDECREMENTDESIREDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("ShouldDecrementDesiredCapacity"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("EnterStandbyQuery"))
        // These literals are emitted on every request, whatever the input holds.
        trait(QueryLiteral("Action", "EnterStandby"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(INSTANCEIDS_DESCRIPTOR)
        field(SHOULDDECREMENTDESIREDCAPACITY_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is omitted from the form entirely rather than sent empty.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // A null list is skipped. A non-null but empty list still goes through listField, so empty
        // and absent are handled differently.
        if (input.instanceIds != null) {
            listField(INSTANCEIDS_DESCRIPTOR) {
                // Each instance id is written as a string element, in list order.
                for (el0 in input.instanceIds) {
                    serializeString(el0)
                }
            }
        }
        input.shouldDecrementDesiredCapacity?.let { field(SHOULDDECREMENTDESIREDCAPACITY_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
