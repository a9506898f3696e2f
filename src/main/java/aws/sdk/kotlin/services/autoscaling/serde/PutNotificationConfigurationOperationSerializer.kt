/*
 * Builds the HTTP request for PutNotificationConfiguration as a POST to "/" with a
 * form-url-encoded body. serialize sets the method and path, then gets the body bytes from
 * serializePutNotificationConfigurationOperationBody. That function describes the fixed Action and
 * Version pairs and three optional input fields, then writes whichever fields are non-null.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PutNotificationConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

class PutNotificationConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutNotificationConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutNotificationConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path = "/"

        val payload = serializePutNotificationConfigurationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing keeps any Content-Type already on the builder, and no Content-Type is added
        // when the body is HttpBody.Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

internal fun serializePutNotificationConfigurationOperationBody(context: ExecutionContext, input: PutNotificationConfigurationRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The FormUrlSerialName on each descriptor is the key written to the body, for example
    // AutoScalingGroupName=<value>.
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val NOTIFICATIONTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("NotificationTypes"))
    val TOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TopicARN"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PutNotificationConfigurationType"))
        // These QueryLiteral traits add the Action and Version pairs to every body, whatever the
        // input holds.
        trait(QueryLiteral("Action", "PutNotificationConfiguration"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(NOTIFICATIONTYPES_DESCRIPTOR)
        field(TOPICARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is skipped, so its key is left out of the body rather than sent empty.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        if (input.notificationTypes != null) {
            // Entries are written in list order under the NotificationTypes key. The whole key is
            // omitted when the list is null.
            listField(NOTIFICATIONTYPES_DESCRIPTOR) {
                for (el in input.notificationTypes)
                    serializeString(el)
            }
        }
        input.topicArn?.let { field(TOPICARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
