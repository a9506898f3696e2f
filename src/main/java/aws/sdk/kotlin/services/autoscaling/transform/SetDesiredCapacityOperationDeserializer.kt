/*
 * Turns a SetDesiredCapacity HTTP response into either an empty response object or a thrown
 * exception. A success status builds the response from a fresh builder without reading the body.
 * Any other status goes to throwSetDesiredCapacityError. That function buffers the body once,
 * parses the XML error details and maps the error code to a fault-specific or generic exception,
 * attaching metadata before it throws.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.SetDesiredCapacityResponse
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SetDesiredCapacityOperationDeserializer : HttpDeserialize<SetDesiredCapacityResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): SetDesiredCapacityResponse {
        val response = call.response
        // throwSetDesiredCapacityError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) { throwSetDesiredCapacityError(context, call) }
        val builder = SetDesiredCapacityResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwSetDesiredCapacityError(context: ExecutionContext, call: HttpCall) : Nothing {
    // Reading the body consumes it, so the bytes are wrapped back into a copied response and call
    // that the fault deserializers can read again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // parse failures, including a missing payload, become a generic service error
    val errorDetails: ErrorDetails = try {
        if (payload == null) {
            error("unable to parse error from empty response")
        }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // The parse error is kept as the cause, and metadata is attached with null details because
        // no error code is known.
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Codes match exactly: "ResourceContention" goes to its fault deserializer, and any unlisted
    // code becomes a generic exception carrying the parsed message.
    val ex = when(errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        "ScalingActivityInProgress" -> ScalingActivityInProgressFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is set on whichever exception was
    // chosen.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
