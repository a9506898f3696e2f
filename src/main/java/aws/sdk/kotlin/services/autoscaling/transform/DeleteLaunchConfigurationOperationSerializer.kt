/*
 * Builds the HTTP request for DeleteLaunchConfiguration as a POST to "/" with a form-urlencoded
 * body. serialize sets the method and path, takes the body bytes from
 * serializeDeleteLaunchConfigurationOperationBody and wraps them in ByteArrayContent. The body
 * function declares the request shape with field and object descriptors. It then writes the
 * optional name field after the fixed Action and Version literals carried by the object
 * descriptor.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DeleteLaunchConfigurationRequest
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

class DeleteLaunchConfigurationOperationSerializer : HttpSerialize<DeleteLaunchConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteLaunchConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeDeleteLaunchConfigurationOperationBody(context, input)
        // The body is always a ByteArrayContent here, even when the form holds only the literals,
        // so the content-type check below passes.
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

private fun serializeDeleteLaunchConfigurationOperationBody(context: ExecutionContext, input: DeleteLaunchConfigurationRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // Descriptors are rebuilt on each call; FormUrlSerialName gives the form key under which the
    // name value is written.
    val LAUNCHCONFIGURATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LaunchConfigurationName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("LaunchConfigurationNameType"))
        // QueryLiteral traits add fixed key/value pairs to every body, so the action and API
        // version are sent even when no field is set.
        trait(QueryLiteral("Action", "DeleteLaunchConfiguration"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null launchConfigurationName writes no field, leaving a body of only the Action and
        // Version pairs.
        input.launchConfigurationName?.let { field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR, it) }
    }

    // These bytes become the request body in serialize.
    return serializer.toByteArray()
}
