/*
 * Turns the HTTP response of DescribeTerminationPolicyTypes into a response object or a thrown
 * exception. A failed status goes to the throw function, which parses the XML error and picks an
 * exception by its code. A successful body goes to the body function, which reads the policy type
 * list into a builder.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeTerminationPolicyTypesResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class DescribeTerminationPolicyTypesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeTerminationPolicyTypesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeTerminationPolicyTypesResponse {
        val response = call.response
        // The throw function returns Nothing, so nothing below runs when the status is not a
        // success.
        if (!response.status.isSuccess()) throwDescribeTerminationPolicyTypesError(context, call, payload)

        val builder = DescribeTerminationPolicyTypesResponse.Builder()
        // A null payload leaves the builder empty, but correctErrors and build still run.
        if (payload != null) {
            deserializeDescribeTerminationPolicyTypesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeTerminationPolicyTypesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached again to the response so that the error metadata and the error
    // deserializers can read the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A missing payload throws inside the try, so it ends as the same wrapped
        // AutoScalingException as a malformed body.
        parseRestXmlErrorResponse(payload ?: error("unable to parse error from empty response"))
    } catch (ex: Exception) {
        // wrap the parse failure in a typed service exception
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // Only ResourceContention has its own deserializer, and any other code gives a plain
    // AutoScalingException with the parsed message.
    val exception = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> AutoScalingException(errorDetails.message)
    }
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDescribeTerminationPolicyTypesOperationBody(builder: DescribeTerminationPolicyTypesResponse.Builder, payload: ByteArray) {
    val document = xmlTagReader(payload)
    val resultDocument = document.unwrapAwsQueryResponse("DescribeTerminationPolicyTypes")
    while(true) {
        val curr = resultDocument.nextTag() ?: break
        when (curr.tagName) {
            "TerminationPolicyTypes" -> builder.terminationPolicyTypes = deserializeTerminationPoliciesShape(curr)
        }
        // Dropping the tag skips any part of it that was not read, so unknown tags are ignored and
        // the next nextTag call reaches a sibling.
        curr.drop()
    }
}
