/*
 * Turns the HTTP reply to a DeleteLaunchConfiguration call into a response or a thrown exception.
 * On a success status, deserialize builds a DeleteLaunchConfigurationResponse without reading the
 * body. Any other status passes control to throwDeleteLaunchConfigurationError, which never
 * returns: it reads the body once, parses the XML error, picks an exception by its code and
 * attaches response metadata before throwing.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DeleteLaunchConfigurationResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteLaunchConfigurationOperationDeserializer : HttpDeserialize<DeleteLaunchConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteLaunchConfigurationResponse {
        // throwDeleteLaunchConfigurationError has return type Nothing, so the builder below is
        // reached only on a success status.
        if (!call.response.status.isSuccess()) throwDeleteLaunchConfigurationError(context, call)
        val builder = DeleteLaunchConfigurationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteLaunchConfigurationError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll consumes the body, so errorCall carries those same bytes for the fault deserializers
    // to read again.
    val errorCall = call.copy(
        response = call.response.withPayload(payload),
    )
    val errorDetails = try {
        // A null payload makes checkNotNull throw IllegalStateException, which the catch wraps
        // like any other parse failure.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex).also {
            // Metadata gets null details here because no error code or message could be read.
            setAseErrorMetadata(it, errorCall.response, null)
        }
    }
    // Only ResourceContention and ResourceInUse get modeled faults; any other code becomes a plain
    // AutoScalingException with the parsed message.
    val ex = when {
        errorDetails.code == "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, errorCall)
        errorDetails.code == "ResourceInUse" -> ResourceInUseFaultDeserializer().deserialize(context, errorCall)
        else -> AutoScalingException(errorDetails.message)
    }
    setAseErrorMetadata(ex, errorCall.response, errorDetails)
    throw ex
}
