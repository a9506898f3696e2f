/*
 * Turns the HTTP result of a PutWarmPool call into a response or a thrown exception, using the
 * same flow as the other operation deserializers. A success status builds the response from a
 * fresh builder without reading the body. Any other status goes to throwPutWarmPoolError. It
 * recognizes only the LimitExceeded and ResourceContention codes and maps every other code to a
 * plain AutoScalingException.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.PutWarmPoolResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutWarmPoolOperationDeserializer : HttpDeserializer.NonStreaming<PutWarmPoolResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutWarmPoolResponse {
        val response = call.response
        // The throw function returns Nothing, so the builder is only reached on success.
        if (!response.status.isSuccess()) throwPutWarmPoolError(context, call, payload)
        val builder = PutWarmPoolResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutWarmPoolError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // attempt to parse a modeled error shape
    val errorDetails = try {
        // An empty payload is turned into an exception here so it falls into the catch below,
        // together with XML parse failures.
        if (payload == null) {
            error("unable to parse error from empty response")
        }

        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // When parsing fails there are no error details, so metadata is set from the response
        // alone, and the original exception is kept as the cause.
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // create an appropriate modeled exception based on the error discriminator
    val ex = when (errorDetails.code) {
        "LimitExceeded" -> LimitExceededFaultDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> AutoScalingException(errorDetails.message)
    }

    // Metadata is attached with the parsed details whichever branch produced the exception.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
