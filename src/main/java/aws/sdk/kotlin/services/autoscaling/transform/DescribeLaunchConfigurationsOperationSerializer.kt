/*
 * Builds the HTTP request for DescribeLaunchConfigurations as a POST to the root path with a
 * form-url-encoded body. serialize sets the method, path and body, then adds a form Content-Type
 * only if none is set yet. serializeDescribeLaunchConfigurationsOperationBody writes the fixed
 * Action and Version pairs from the descriptor, plus whichever optional request fields are
 * present.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeLaunchConfigurationsRequest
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

public class DescribeLaunchConfigurationsOperationSerializer : HttpSerialize<DescribeLaunchConfigurationsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeLaunchConfigurationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        // The body is serialized from the input every time, even when all optional fields are
        // null.
        val payload = serializeDescribeLaunchConfigurationsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already placed on the builder untouched.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeDescribeLaunchConfigurationsOperationBody(context: ExecutionContext, input: DescribeLaunchConfigurationsRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val LAUNCHCONFIGURATIONNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("LaunchConfigurationNames"))
    val MAXRECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxRecords"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("LaunchConfigurationNamesType"))
        // Action and Version come from the object descriptor, not the input, so every body
        // produced here carries the same pair.
        trait(QueryLiteral("Action", "DescribeLaunchConfigurations"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(LAUNCHCONFIGURATIONNAMES_DESCRIPTOR)
        field(MAXRECORDS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list writes nothing, while a non-null empty list still opens listField with no
        // elements.
        if (input.launchConfigurationNames != null) {
            listField(LAUNCHCONFIGURATIONNAMES_DESCRIPTOR) {
                for (el0 in input.launchConfigurationNames) {
                    serializeString(el0)
                }
            }
        }
        // Null optional values are left out of the body entirely rather than sent as empty
        // parameters.
        input.maxRecords?.let { field(MAXRECORDS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
