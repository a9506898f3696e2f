/*
 * Turns the HTTP response of the RollbackInstanceRefresh call into either a response object or a
 * thrown exception. On success the body is parsed as an XML envelope, and the instance refresh id
 * is copied into a builder, which is then corrected and built. On a non-success status the body is
 * buffered and parsed as a REST XML error. Its code picks a specific fault deserializer, or falls
 * back to a generic AutoScalingException. Error metadata is attached before the throw.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.RollbackInstanceRefreshResponse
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

public class RollbackInstanceRefreshOperationDeserializer : HttpDeserialize<RollbackInstanceRefreshResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): RollbackInstanceRefreshResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // The helper returns Nothing, so a non-success status never reaches the builder below.
            throwRollbackInstanceRefreshError(context, call)
        }
        val builder = RollbackInstanceRefreshResponse.Builder()
        // A missing body skips parsing entirely, leaving every field unset before correctErrors
        // runs.
        response.body.readAll()?.let { deserializeRollbackInstanceRefreshOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

private suspend fun throwRollbackInstanceRefreshError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body stream can be read only once, so the buffered bytes are re-attached here; the fault
    // deserializers then read the same payload again through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errDetails = try {
        // An empty body throws here, and any parse failure is caught below and rethrown as
        // AutoScalingException with the original cause kept.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val e = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Codes are matched exactly; any other code becomes a plain AutoScalingException carrying the
    // parsed message.
    val ex = when (errDetails.code) {
        "IrreversibleInstanceRefresh" -> IrreversibleInstanceRefreshFaultDeserializer().deserialize(context, wrappedCall)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        "LimitExceeded" -> LimitExceededFaultDeserializer().deserialize(context, wrappedCall)
        "ActiveInstanceRefreshNotFound" -> ActiveInstanceRefreshNotFoundFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errDetails.message)
    }

    // Metadata from the parsed error details is applied to whichever exception was chosen,
    // including the fallback.
    setAseErrorMetadata(ex, wrappedResponse, errDetails)
    throw ex
}

private fun deserializeRollbackInstanceRefreshOperationBody(builder: RollbackInstanceRefreshResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("RollbackInstanceRefreshResult"))

    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("RollbackInstanceRefreshResponse"))
        field(RESULT_DESCRIPTOR)
    }

    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    // The first child of the response element must be the Result element, otherwise the body is
    // rejected before any field is read.
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap RollbackInstanceRefresh response")
    }

    val INSTANCEREFRESHID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("InstanceRefreshId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("RollbackInstanceRefreshResult"))
        field(INSTANCEREFRESHID_DESCRIPTOR)
    }

    // This reuses the same deserializer, now positioned inside the Result element. Unknown
    // children are skipped, and the loop stops when no field remains, so an absent
    // InstanceRefreshId leaves the builder's value unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                INSTANCEREFRESHID_DESCRIPTOR.index -> builder.instanceRefreshId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
