/*
 * Turns the HTTP reply of the DescribeScalingProcessTypes call into a response object or a thrown
 * exception. deserialize checks the status first. A failed status goes to
 * throwDescribeScalingProcessTypesError, which reads the body, parses it as an XML error and maps
 * its code to an exception. A success hands the body bytes to
 * deserializeDescribeScalingProcessTypesOperationBody, which fills the builder. That function
 * steps through the outer response element into the result element before its field loop reads
 * Processes, and both steps use the same deserializer, so the unwrap must come first.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeScalingProcessTypesResponse
import aws.sdk.kotlin.services.autoscaling.model.ProcessType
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

class DescribeScalingProcessTypesOperationDeserializer : HttpDeserialize<DescribeScalingProcessTypesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeScalingProcessTypesResponse {
        val response = call.response
        // throwDescribeScalingProcessTypesError returns Nothing, so on a failed status control
        // never reaches the builder below.
        if (!response.status.isSuccess()) throwDescribeScalingProcessTypesError(context, call)
        val builder = DescribeScalingProcessTypesResponse.Builder()
        // A null body skips parsing and leaves the builder at its defaults; correctErrors still
        // runs before build.
        response.body.readAll()?.let { deserializeDescribeScalingProcessTypesOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDescribeScalingProcessTypesError(context: ExecutionContext, call: HttpCall): Nothing {
    val response = call.response
    // The body is read once here. withPayload attaches the bytes to the response again, so the
    // error deserializers and the error metadata can read them through wrappedCall.
    val payload: ByteArray? = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // A missing payload makes error() throw IllegalStateException. The catch below reports it
        // like an unparseable body, as an AutoScalingException whose metadata has null error
        // details.
        parseRestXmlErrorResponse(payload ?: error("unable to parse error from empty response"))
    } catch (ex: Exception) {
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    val errorCode = errorDetails.code
    when {
        // Only the ResourceContention code gets a typed exception. Any other code, including an
        // unknown one, becomes a plain AutoScalingException carrying the parsed message.
        errorCode == "ResourceContention" -> {
            throw ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
                .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
        }
        else -> throw AutoScalingException(errorDetails.message)
            .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
    }
}

internal fun deserializeDescribeScalingProcessTypesOperationBody(builder: DescribeScalingProcessTypesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    // step into the result element wrapped by the response element
    val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeScalingProcessTypesResult"))
    // The unwrapper has a single field, so findNextFieldIndex must return that field's index. Any
    // other result, including null when the result element is absent, ends with
    // DeserializationException.
    val unwrapper = deserializer.deserializeStruct(SdkObjectDescriptor.build {
        field(resultDescriptor)
        trait(XmlSerialName("DescribeScalingProcessTypesResponse"))
    })
    if (unwrapper.findNextFieldIndex() != resultDescriptor.index) {
        throw DeserializationException("failed to unwrap DescribeScalingProcessTypes response")
    }

    val PROCESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Processes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribeScalingProcessTypesResult"))
        field(PROCESSES_DESCRIPTOR)
    }

    // The loop reads fields until findNextFieldIndex returns null. Elements that match no
    // descriptor go to skipValue, so unknown fields do not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        deserialize@ while (true) {
            when (findNextFieldIndex()) {
                PROCESSES_DESCRIPTOR.index -> {
                    // If Processes appears more than once, the later list replaces the earlier one
                    // in the builder.
                    builder.processes = deserializer.deserializeList(PROCESSES_DESCRIPTOR) {
                        val col0 = mutableListOf<ProcessType>()
                        // Each entry with a value is parsed as a ProcessType. An entry without one
                        // goes to deserializeNull and is not added, so the list can be shorter
                        // than the number of entries.
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                col0.add(deserializeProcessTypeDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                }
                null -> break@deserialize
                else -> skipValue()
            }
        }
    }
}
