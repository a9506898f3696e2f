/*
 * Turns the HTTP response of a DetachInstances call into a DetachInstancesResponse or a thrown
 * AutoScalingException. deserialize checks the status first and sends failures to
 * throwDetachInstancesError, which parses the XML error and maps its code to an exception. Success
 * bodies are unwrapped from the query response envelope and scanned for the Activities element.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DetachInstancesResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

internal class DetachInstancesOperationDeserializer: HttpDeserializer.NonStreaming<DetachInstancesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DetachInstancesResponse {
        // A non-success status never returns here, because the error helper's return type is
        // Nothing, so the builder below is only reached on success.
        if (!call.response.status.isSuccess()) {
            throwDetachInstancesError(context, call, payload)
        }
        val builder = DetachInstancesResponse.Builder()
        // A null payload leaves every field unset, and correctErrors still runs before build.
        if (payload != null) {
            deserializeDetachInstancesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwDetachInstancesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the call so that error metadata and the fault
    // deserializer can read the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch(ex: Exception) {
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Only the ResourceContention code gets its own exception type. Every other code, including
    // unknown ones, yields a plain AutoScalingException with the parsed message.
    val ex: AutoScalingException = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> AutoScalingException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeDetachInstancesOperationBody(builder: DetachInstancesResponse.Builder, payload: ByteArray) {
    val root = xmlTagReader(payload = payload)
    // Reading starts inside the DetachInstances result element, and only its Activities child is
    // kept, while other tags are dropped.
    val output: XmlTagReader = root.unwrapAwsQueryResponse("DetachInstances")
    do {
        val curr = output.nextTag() ?: break
        when (curr.tagName) {
            "Activities" -> builder.activities = deserializeActivitiesShape(curr)
        }
        curr.drop()
    } while (true)
}
