/*
 * Turns the HTTP response of a DescribeWarmPool call into a DescribeWarmPoolResponse, or throws an
 * AutoScalingException. The deserializer checks the status first. On failure,
 * throwDescribeWarmPoolError reads the body, parses the XML error envelope, picks an exception by
 * error code and attaches response metadata. On success, the body bytes go to
 * deserializeDescribeWarmPoolOperationBody. That function steps into the DescribeWarmPoolResult
 * element inside the response wrapper, then fills the builder's instances, nextToken and
 * warmPoolConfiguration fields.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeWarmPoolResponse
import aws.sdk.kotlin.services.autoscaling.model.Instance
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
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

public class DescribeWarmPoolOperationDeserializer : HttpDeserialize<DescribeWarmPoolResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeWarmPoolResponse {
        val response = call.response
        // throwDescribeWarmPoolError returns Nothing, so the body parsing below runs only for a
        // success status.
        if (!response.status.isSuccess()) {
            throwDescribeWarmPoolError(context, call)
        }
        val builder = DescribeWarmPoolResponse.Builder()
        // When readAll yields null, nothing is parsed and the builder keeps its unset fields
        // before correctErrors and build.
        response.body.readAll()?.let { deserializeDescribeWarmPoolOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDescribeWarmPoolError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body stream has already been consumed, so the response is rebuilt around the bytes just
    // read; the per-code deserializers below receive this wrapped call rather than the original.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // An empty body or an unparseable payload becomes an AutoScalingException that keeps the parse
    // failure as its cause and gets metadata without error details.
    val errorDetails: ErrorDetails = try {
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val e = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Codes are matched exactly; any other code, including one that parsed but is unknown here,
    // falls back to a generic AutoScalingException carrying only the parsed message.
    val e = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall)
        "LimitExceeded" -> LimitExceededFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }

    // The same response and error details are attached to whichever exception was chosen, so
    // specific and generic errors expose identical metadata.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeDescribeWarmPoolOperationBody(builder: DescribeWarmPoolResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    // If the first field found inside DescribeWarmPoolResponse is not DescribeWarmPoolResult,
    // parsing stops with a DeserializationException; otherwise the same deserializer continues
    // from inside that result element.
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeWarmPoolResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeWarmPoolResponse"))
        field(RESULT_DESCRIPTOR)
    }
    // the result struct is nested inside the response wrapper element
    deserializer.deserializeStruct(WRAPPER_DESCRIPTOR).also { iter ->
        if (iter.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
            throw DeserializationException("failed to unwrap DescribeWarmPool response")
        }
    }

    val INSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Instances"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    val WARMPOOLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("WarmPoolConfiguration"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribeWarmPoolResult"))
        field(INSTANCES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(WARMPOOLCONFIGURATION_DESCRIPTOR)
    }
    // Fields are read in whatever order they appear until findNextFieldIndex returns null; unknown
    // elements are skipped, and a repeated field overwrites the earlier value in the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                INSTANCES_DESCRIPTOR.index -> builder.instances =
                    deserializer.deserializeList(INSTANCES_DESCRIPTOR) {
                        val col0 = mutableListOf<Instance>()
                        while (hasNextElement()) {
                            // Entries without a value are consumed but not added. For example,
                            // three Instances members with the middle one empty produce a list of
                            // two.
                            if (nextHasValue()) {
                                val el0 = deserializeInstanceDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                WARMPOOLCONFIGURATION_DESCRIPTOR.index -> builder.warmPoolConfiguration = deserializeWarmPoolConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
