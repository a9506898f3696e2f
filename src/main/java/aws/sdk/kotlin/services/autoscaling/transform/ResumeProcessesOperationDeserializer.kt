/*
 * Turns the ResumeProcesses HTTP response into either an empty response object or a thrown
 * exception. A non-success status goes to throwResumeProcessesError, which reads the body once and
 * puts the bytes back into a copy of the call. It parses the error code and sends that copy to the
 * fault deserializer matching the code, or falls back to a generic AutoScalingException. Error
 * metadata is attached to every exception it throws.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.ResumeProcessesResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResumeProcessesOperationDeserializer : HttpDeserialize<ResumeProcessesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ResumeProcessesResponse {
        // throwResumeProcessesError returns Nothing, so a failed call never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) throwResumeProcessesError(context, call)

        // A successful response body is never read, because the response takes no fields from it.
        val builder = ResumeProcessesResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwResumeProcessesError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body was consumed by readAll, so the bytes are wrapped back into the response and the
    // fault deserializers can read the same payload again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // An empty body fails this check, and the catch below turns it into the same
        // AutoScalingException that a malformed body gets.
        check(payload != null) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex).also {
            // No parsed details exist here, so only the response is attached as metadata.
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    when {
        // Codes are matched exactly; for example the code ResourceInUse builds a
        // ResourceInUseFault whose message comes from the body's Error element.
        errorDetails.code == "ResourceContention" -> {
            val err = ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        errorDetails.code == "ResourceInUse" -> {
            val err = ResourceInUseFaultDeserializer().deserialize(context, wrappedCall)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        else -> {
            // Unknown codes still throw, carrying the parsed message and metadata.
            val err = AutoScalingException(errorDetails.message)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }
}
