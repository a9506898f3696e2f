/*
 * Turns the HTTP response of a DescribeAutoScalingGroups call into a response object, or throws an
 * AutoScalingException. On a success status the body is parsed as XML. An outer
 * DescribeAutoScalingGroupsResponse element must hold a DescribeAutoScalingGroupsResult element,
 * and that element's AutoScalingGroups list and NextToken string are copied into a builder. On any
 * other status the body is parsed as an XML error. Its code picks a specific exception
 * deserializer or a generic exception, and response metadata is attached before the throw.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.AutoScalingGroup
import aws.sdk.kotlin.services.autoscaling.model.DescribeAutoScalingGroupsResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public class DescribeAutoScalingGroupsOperationDeserializer : HttpDeserialize<DescribeAutoScalingGroupsResponse> {
    /**
     * throwDescribeAutoScalingGroupsError returns Nothing, so the builder is reached only for a
     * success status.
     */
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeAutoScalingGroupsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDescribeAutoScalingGroupsError(context, call)
        }
        val builder = DescribeAutoScalingGroupsResponse.Builder()
        // When readAll yields null, no field is parsed, yet correctErrors and build still run on
        // the empty builder.
        response.body.readAll()?.let { deserializeDescribeAutoScalingGroupsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The body is read once here and then put back into a copied response and call, so the per-code
 * deserializers below receive the same payload.
 */
internal suspend fun throwDescribeAutoScalingGroupsError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A null payload or unparseable XML becomes a generic AutoScalingException with the parse
    // failure as its cause, and its metadata is set with null details because no error code was
    // found.
    val errorDetails = try {
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // A code of InvalidNextToken goes to InvalidNextTokenDeserializer, and ResourceContention goes
    // to ResourceContentionFaultDeserializer. Any other code, or a missing one, gives a plain
    // AutoScalingException holding only the parsed message.
    val err: AutoScalingException = when (errorDetails.code) {
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

/**
 * All descriptors are rebuilt on each call, and the same deserializer is first used to step into
 * the wrapper element and then to read the result struct.
 */
internal fun deserializeDescribeAutoScalingGroupsOperationBody(builder: DescribeAutoScalingGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeAutoScalingGroupsResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build { trait(XmlSerialName("DescribeAutoScalingGroupsResponse")); field(RESULT_DESCRIPTOR) }
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    // Only the first field inside the wrapper is checked, and anything other than the Result
    // element, including no field at all, fails the parse.
    when (wrapper.findNextFieldIndex()) {
        RESULT_DESCRIPTOR.index -> { /* unwrap */ }
        else -> throw DeserializationException("failed to unwrap DescribeAutoScalingGroups response")
    }

    val AUTOSCALINGGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("AutoScalingGroups"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribeAutoScalingGroupsResult"))
        field(AUTOSCALINGGROUPS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // The loop ends only when findNextFieldIndex returns null, and unknown elements are
            // skipped, so extra tags do not fail the parse.
            when (findNextFieldIndex()) {
                // A second AutoScalingGroups element would replace the list built from the first
                // one.
                AUTOSCALINGGROUPS_DESCRIPTOR.index -> builder.autoScalingGroups =
                    deserializer.deserializeList(AUTOSCALINGGROUPS_DESCRIPTOR) {
                        val col0 = mutableListOf<AutoScalingGroup>()
                        while (hasNextElement()) {
                            // null elements are consumed and skipped
                            val el0 = if (nextHasValue()) { deserializeAutoScalingGroupDocument(deserializer) } else { deserializeNull(); continue }
                            // For example, three members with an empty second one yield a list of
                            // two groups.
                            col0.add(el0)
                        }
                        col0
                    }
                // If NextToken appears more than once, the last value wins.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
