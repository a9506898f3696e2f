/*
 * Turns an EnterStandby HTTP response into an EnterStandbyResponse, or into a thrown exception.
 * The deserializer checks the status first: a failing status goes to throwEnterStandbyError, which
 * parses the awsQuery XML error and throws. A successful body goes to
 * deserializeEnterStandbyOperationBody. That function first enters the EnterStandbyResponse
 * wrapper element, then reads the EnterStandbyResult struct into the shared builder. correctErrors
 * runs on the builder before build, whether or not a body was parsed.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Activity
import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.EnterStandbyResponse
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

public class EnterStandbyOperationDeserializer : HttpDeserialize<EnterStandbyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): EnterStandbyResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // throwEnterStandbyError returns Nothing, so the code below runs only for success
            // statuses.
            throwEnterStandbyError(context, call)
        }
        val builder = EnterStandbyResponse.Builder()
        // If readAll yields null, nothing is parsed and the builder keeps its defaults.
        response.body.readAll()?.let { deserializeEnterStandbyOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeEnterStandbyOperationBody(builder: EnterStandbyResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("EnterStandbyResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("EnterStandbyResponse"))
        field(RESULT_DESCRIPTOR)
    }

    // the result struct is wrapped in the response element and must come first
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    // The wrapper's first child must be the result element. Any other element, or none at all,
    // throws instead of reading a misplaced struct.
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap EnterStandby response")
    }

    val ACTIVITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Activities"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("EnterStandbyResult"))
        field(ACTIVITIES_DESCRIPTOR)
    }

    // Fields are read until findNextFieldIndex returns null. Unknown elements are skipped, so
    // extra fields in the response do not fail parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTIVITIES_DESCRIPTOR.index -> builder.activities =
                    deserializer.deserializeList(ACTIVITIES_DESCRIPTOR) {
                        val col0 = mutableListOf<Activity>()
                        while (hasNextElement()) {
                            // Nil entries are consumed and then dropped rather than added. For
                            // example, three elements with a nil middle one give a list of two
                            // activities.
                            val el0 = if (nextHasValue()) {
                                deserializeActivityDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwEnterStandbyError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once and reattached with withPayload. The copied errCall then lets the
    // specific fault deserializer read the same bytes again.
    val body = call.response.body.readAll()
    val httpResp = call.response.withPayload(body)
    val errCall = call.copy(response = httpResp)

    // Any parse failure, including a null body, becomes a generic AutoScalingException. It carries
    // the HTTP metadata but no error details.
    val errDetails = try {
        if (body == null)
            error("unable to parse error from empty response")

        parseRestXmlErrorResponse(body)
    } catch (ex: Exception) {
        throw AutoScalingException(
            "Failed to parse response as 'awsQuery' error",
            ex,
        ).also { it.setAseErrorMetadata(httpResp, null) }
    }

    // Only the ResourceContention code maps to a dedicated deserializer. Every other code yields a
    // plain AutoScalingException with the parsed message.
    val ex = when (errDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, errCall)
        else -> AutoScalingException(errDetails.message)
    }
    // Both branches get the response and parsed error details attached before the throw.
    throw ex.also { it.setAseErrorMetadata(httpResp, errDetails) }
}
