/*
 * Turns the HTTP response of a StartInstanceRefresh call into a StartInstanceRefreshResponse or a
 * thrown exception. deserialize checks the status first and hands failures to
 * throwStartInstanceRefreshError, which never returns. On success it reads the whole body, and
 * when one exists deserializeStartInstanceRefreshOperationBody fills the shared builder. The
 * builder is then corrected and built. On failure the error routine picks an exception type from
 * the parsed error code and attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.StartInstanceRefreshResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Adapter class wrapping execution to deserialize responses
 */
public class StartInstanceRefreshOperationDeserializer : HttpDeserialize<StartInstanceRefreshResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): StartInstanceRefreshResponse {
        val response = call.response
        // throwStartInstanceRefreshError returns Nothing, so code after this line only runs for
        // success statuses.
        if (!response.status.isSuccess()) throwStartInstanceRefreshError(context, call)

        val builder = StartInstanceRefreshResponse.Builder()

        // unwrap top-level payload shape containing the populated response body
        val payload = response.body.readAll()
        // A null body leaves the builder untouched, and the response is still corrected and built.
        if (payload != null) {
            deserializeStartInstanceRefreshOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

internal suspend fun throwStartInstanceRefreshError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here, and withPayload puts those bytes back on a copied call so that
    // the fault deserializers below get a response they can read.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // An empty body fails this check, and any parse failure is caught below and rethrown as an
        // AutoScalingException with the cause attached and metadata set from the response but
        // without error details.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
            .apply { setAseErrorMetadata(this, wrappedResponse, null) }
    }

    // Codes must match exactly, and any code not listed here becomes a generic
    // AutoScalingException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        "InstanceRefreshInProgress" -> InstanceRefreshInProgressFaultDeserializer().deserialize(context, wrappedCall)
        "LimitExceeded" -> LimitExceededFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen, including the specific fault types.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeStartInstanceRefreshOperationBody(builder: StartInstanceRefreshResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    val START_INSTANCE_REFRESH_RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("StartInstanceRefreshResult"))
    val OBJ_DESCRIPTOR_WRAPPER: SdkObjectDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("StartInstanceRefreshResponse"))
        field(START_INSTANCE_REFRESH_RESULT_DESCRIPTOR)
    }

    // The first field inside the outer element must be StartInstanceRefreshResult. If
    // findNextFieldIndex returns another index, or null for an empty wrapper, the unwrap fails
    // with DeserializationException.
    if (deserializer.deserializeStruct(OBJ_DESCRIPTOR_WRAPPER).findNextFieldIndex() != START_INSTANCE_REFRESH_RESULT_DESCRIPTOR.index) throw DeserializationException("failed to unwrap StartInstanceRefresh response")

    val INSTANCEREFRESHID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("InstanceRefreshId"))

    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        trait(
            XmlNamespace(
            uri = "http://autoscaling.amazonaws.com/doc/2011-01-01/"
            )
        )
        trait(XmlSerialName("StartInstanceRefreshResult"))
        field(INSTANCEREFRESHID_DESCRIPTOR)
    }

    // The loop reads fields until findNextFieldIndex returns null. Unknown elements are skipped,
    // so only instanceRefreshId can be set, and a repeated InstanceRefreshId element overwrites
    // the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                INSTANCEREFRESHID_DESCRIPTOR.index -> builder.instanceRefreshId = deserializeString()
                null -> break@loop

                else -> skipValue()
            }
        }
    }
}
