/*
 * Turns the HTTP response of the Auto Scaling DescribeInstanceRefreshes call into a response
 * holding a list of instance refreshes and an optional next token, or throws. The deserializer
 * class routes non-success statuses to the error function. That function buffers the body, parses
 * the XML error and throws either a fault-specific exception or a generic AutoScalingException. A
 * successful body is read by one XmlDeserializer shared across all steps: the outer response
 * element is unwrapped first, then the Result element's fields are read. Each list entry is handed
 * to a per-element function that reads from that same deserializer.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeInstanceRefreshesResponse
import aws.sdk.kotlin.services.autoscaling.model.InstanceRefresh
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Deserializer for AutoScaling DescribeInstanceRefreshes operation
 */
internal class DescribeInstanceRefreshesOperationDeserializer : HttpDeserialize<DescribeInstanceRefreshesResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeInstanceRefreshesResponse {
        if (!call.response.status.isSuccess()) {
            throwDescribeInstanceRefreshesError(context, call)
        }

        val builder = DescribeInstanceRefreshesResponse.Builder()
        val payload = call.response.body.readAll()

        // A null body skips parsing, so instanceRefreshes and nextToken keep whatever values the
        // new builder starts with.
        if (payload != null) {
            deserializeDescribeInstanceRefreshesOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

internal suspend fun throwDescribeInstanceRefreshesError(
    context: ExecutionContext,
    call: HttpCall,
): Nothing {
    val payload = call.response.body.readAll()
    // Buffering the body and rebuilding the call lets the fault deserializers below read the
    // payload even though the stream has already been consumed.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload throws inside the try, so it ends up as the same wrapped parse failure as
        // malformed XML.
        parseRestXmlErrorResponse(payload ?: error("unable to parse error from empty response"))
    } catch (ex: Exception) {
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Two codes get dedicated exceptions, InvalidNextToken and ResourceContention; every other
    // code becomes a generic AutoScalingException with the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, before it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeInstanceRefreshesOperationBody(builder: DescribeInstanceRefreshesResponse.Builder, payload: ByteArray) {
    val deserializer: Deserializer = XmlDeserializer(payload)
    // Step into the DescribeInstanceRefreshesResult element of the response wrapper
    run {
        val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeInstanceRefreshesResult"))
        val wrapperDescriptor = SdkObjectDescriptor.build {
            trait(XmlSerialName("DescribeInstanceRefreshesResponse"))
            field(resultDescriptor)
        }

        deserializer.deserializeStruct(wrapperDescriptor).run {
            // The wrapper's first field must be the Result element; otherwise parsing stops with a
            // DeserializationException.
            if (findNextFieldIndex() != resultDescriptor.index) {
                throw DeserializationException("failed to unwrap DescribeInstanceRefreshes response")
            }
        }
    }

    val instanceRefreshesDescriptor = SdkFieldDescriptor(SerialKind.List, XmlSerialName("InstanceRefreshes"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    val objectDescriptor = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribeInstanceRefreshesResult"))
        field(instanceRefreshesDescriptor)
        field(nextTokenDescriptor)
    }

    // Field order in the XML does not matter, because each iteration matches whatever element
    // comes next against the two descriptors.
    deserializer.deserializeStruct(objectDescriptor).run {
        while (true) {
            when (findNextFieldIndex()) {
                instanceRefreshesDescriptor.index -> {
                    builder.instanceRefreshes = run {
                        val listDeserializer = deserializer.deserializeList(instanceRefreshesDescriptor)
                        val col0 = mutableListOf<InstanceRefresh>()
                        while (listDeserializer.hasNextElement()) {
                            // Nil entries are consumed and dropped, so a list of three entries
                            // with one nil yields two InstanceRefresh objects.
                            if (!listDeserializer.nextHasValue()) {
                                listDeserializer.deserializeNull()
                                continue
                            }
                            // The element reader is given the shared deserializer rather than the
                            // list iterator, so it reads the entry's content from the current
                            // stream position.
                            val el0 = deserializeInstanceRefreshDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                }
                // NextToken is read as a plain string; if the element is absent, the builder's
                // value is left untouched.
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                // No fields remain; unknown elements go to the else branch and are skipped.
                null -> break
                else -> skipValue()
            }
        }
    }
}
