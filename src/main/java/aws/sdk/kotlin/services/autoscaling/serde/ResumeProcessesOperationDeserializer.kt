/*
 * Turns the HTTP response of a ResumeProcesses call into either an empty ResumeProcessesResponse
 * or a thrown exception. deserialize checks the status first and hands any non-success response to
 * throwResumeProcessesError, which never returns. That function parses the error XML from the raw
 * payload, picks an exception by its error code, attaches error metadata taken from the response,
 * and throws it.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.ResumeProcessesResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResumeProcessesOperationDeserializer : HttpDeserializer.NonStreaming<ResumeProcessesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResumeProcessesResponse {
        val response = call.response
        // throwResumeProcessesError returns Nothing, so the builder below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwResumeProcessesError(context, call, payload)

        val builder = ResumeProcessesResponse.Builder()
        // The success body is never read.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwResumeProcessesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload that has already been read, so the fault
    // deserializers and the metadata step can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload fails this check inside the try, so it is reported the same way as an XML
        // parse failure.
        check(payload != null) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Any code other than the two listed falls back to a generic AutoScalingException that carries
    // only the parsed message.
    val exception = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceInUse" -> ResourceInUseFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> AutoScalingException(errorDetails.message)
    }

    setAseErrorMetadata(exception, wrappedResponse, errorDetails)

    throw exception
}
