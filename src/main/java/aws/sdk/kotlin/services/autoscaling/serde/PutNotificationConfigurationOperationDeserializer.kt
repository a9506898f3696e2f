/*
 * Turns the HTTP response of a PutNotificationConfiguration call into a response object or a
 * thrown exception. A successful status builds an empty response without reading the payload. Any
 * other status goes to throwPutNotificationConfigurationError, which parses the XML error body and
 * picks a specific exception from the error code. Otherwise it falls back to a generic
 * AutoScalingException, and every thrown error gets the response and error metadata attached.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.PutNotificationConfigurationResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutNotificationConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutNotificationConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutNotificationConfigurationResponse {
        val response = call.response
        // Because the throwing function returns Nothing, the builder below is reached only for a
        // success status.
        if (!response.status.isSuccess()) {
            throwPutNotificationConfigurationError(context, call, payload)
        }

        val builder = PutNotificationConfigurationResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutNotificationConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Puts the buffered payload back on the response, so the per-code deserializers and
    // setAseErrorMetadata all read the same body bytes.
    val callWithBody = call.copy(response = call.response.withPayload(payload))
    val errorDetails = try {
        // A null payload raises here and is caught below, so an empty error body becomes an
        // AutoScalingException with response metadata but no parsed error details.
        parseRestXmlErrorResponse(payload ?: error("unable to parse error from empty response"))
    } catch (ex: Exception) {
        // an exception occurred trying to parse the error, something is malformed
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(err, callWithBody.response, null)
        throw err
    }

    val errorCode = errorDetails.code
    // A null code, or one not listed here such as "Throttling", skips the when and reaches the
    // generic exception, which carries the parsed message.
    if (errorCode != null) {
        when (errorCode) {
            "ServiceLinkedRoleFailure" -> {
                val err = ServiceLinkedRoleFailureDeserializer().deserialize(context, callWithBody, payload)
                setAseErrorMetadata(err, callWithBody.response, errorDetails)
                throw err
            }
            "ResourceContention" -> {
                val err = ResourceContentionFaultDeserializer().deserialize(context, callWithBody, payload)
                setAseErrorMetadata(err, callWithBody.response, errorDetails)
                throw err
            }
            "LimitExceeded" -> {
                val err = LimitExceededFaultDeserializer().deserialize(context, callWithBody, payload)
                setAseErrorMetadata(err, callWithBody.response, errorDetails)
                throw err
            }
        }
    }
    throw AutoScalingException(errorDetails.message)
        .apply { setAseErrorMetadata(this, callWithBody.response, errorDetails) }
}
