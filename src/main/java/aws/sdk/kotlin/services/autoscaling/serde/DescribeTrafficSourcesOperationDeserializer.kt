/*
 * Turns the HTTP response of DescribeTrafficSources into a response object or a thrown exception.
 * A failed status goes to the throw function, which parses the XML error and maps its code to an
 * exception. A successful payload is read tag by tag into a builder, which collects the traffic
 * sources and the paging token.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeTrafficSourcesResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.getOrDeserializeErr
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class DescribeTrafficSourcesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeTrafficSourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeTrafficSourcesResponse {
        val response = call.response
        // The throw function returns Nothing, so a failed status never reaches the builder.
        if (!response.status.isSuccess()) throwDescribeTrafficSourcesError(context, call, payload)

        val builder = DescribeTrafficSourcesResponse.Builder()
        // With no payload, the response is built from an empty builder after correctErrors runs.
        if (payload != null) {
            deserializeDescribeTrafficSourcesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeTrafficSourcesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload throws inside the try and is reported as the same parse failure as an
        // unreadable body.
        parseRestXmlErrorResponse(payload ?: error("unable to parse error from empty response"))
    } catch (ex: Exception) {
        // wrap the parse failure in a typed service exception
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // InvalidNextToken and ResourceContention each have their own deserializer, which gets the
    // wrapped call so it can read the body. Every other code becomes a generic
    // AutoScalingException.
    val exception = when (errorDetails.code) {
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> AutoScalingException(errorDetails.message)
    }
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDescribeTrafficSourcesOperationBody(builder: DescribeTrafficSourcesResponse.Builder, payload: ByteArray) {
    val document = xmlTagReader(payload)
    // The loop reads the child tags of the element returned by unwrapAwsQueryResponse and stops
    // when nextTag yields null.
    val resultDocument = document.unwrapAwsQueryResponse("DescribeTrafficSources")
    while(true) {
        val curr = resultDocument.nextTag() ?: break
        // A NextToken tag with no text data fails with a deserialization error that names the
        // expected string type. Tags other than these two are skipped.
        when (curr.tagName) {
            "NextToken" -> builder.nextToken = curr.tryData().getOrDeserializeErr { "expected (string: `com.amazonaws.autoscaling#XmlString`)" }
            "TrafficSources" -> builder.trafficSources = deserializeTrafficSourceStatesShape(curr)
        }
        curr.drop()
    }
}
