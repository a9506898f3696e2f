/*
 * Turns the HTTP response of a DescribeLaunchConfigurations call into either a response object or
 * a thrown exception. The class's deserialize checks the status first. On failure it hands off to
 * throwDescribeLaunchConfigurationsError, which reads the body once, parses the error code and
 * message, picks an exception type and attaches error metadata. On success the body bytes go to
 * deserializeDescribeLaunchConfigurationsOperationBody, which steps into the outer response
 * element and fills the builder from the inner result element. correctErrors then runs on the
 * builder before build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeLaunchConfigurationsResponse
import aws.sdk.kotlin.services.autoscaling.model.LaunchConfiguration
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

public class DescribeLaunchConfigurationsOperationDeserializer : HttpDeserialize<DescribeLaunchConfigurationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeLaunchConfigurationsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // The error function returns Nothing, so everything below runs only for success
            // statuses.
            throwDescribeLaunchConfigurationsError(context, call)
        }
        val builder = DescribeLaunchConfigurationsResponse.Builder()
        // When readAll yields null, no field is filled, but the builder still goes through
        // correctErrors and build.
        response.body.readAll()?.let { deserializeDescribeLaunchConfigurationsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDescribeLaunchConfigurationsError(
    context: ExecutionContext,
    call: HttpCall,
): Nothing {
    // The body is read once, and the call is rebuilt around those bytes so the typed deserializers
    // below get a call that still carries the payload.
    val body = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(body)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // An empty body and an unparsable body both end here as an AutoScalingException that wraps
        // the cause and carries metadata with null error details.
        checkNotNull(body) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(body)
    } catch (ex: Exception) {
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Only these two codes get dedicated deserializers; any other code, null included, becomes a
    // generic exception with the parsed message.
    val error = when (errorDetails.code) {
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }

    // Metadata is attached after the exception type is chosen, so every error thrown from this
    // point carries the response and the parsed details.
    setAseErrorMetadata(error, wrappedResponse, errorDetails)
    throw error
}

internal fun deserializeDescribeLaunchConfigurationsOperationBody(
    builder: DescribeLaunchConfigurationsResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = XmlDeserializer(payload)
    val resultDescriptor = SdkFieldDescriptor(
        SerialKind.Struct,
        XmlSerialName("DescribeLaunchConfigurationsResult"),
    )

    val wrapperDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeLaunchConfigurationsResponse"))
        field(resultDescriptor)
    }

    // The result is nested inside the response wrapper element
    val wrapper = deserializer.deserializeStruct(wrapperDescriptor)
    // The first field inside the wrapper must be the result element; a different element or an
    // empty wrapper (null index) fails here instead of parsing the wrong content.
    if (wrapper.findNextFieldIndex() != resultDescriptor.index) {
        throw DeserializationException("failed to unwrap DescribeLaunchConfigurations response")
    }

    val LAUNCHCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("LaunchConfigurations"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribeLaunchConfigurationsResult"))
        field(LAUNCHCONFIGURATIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // Reads the inner struct from the deserializer's current position, inside the wrapper. Fields
    // may come in any order until findNextFieldIndex returns null, and unknown elements are
    // skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LAUNCHCONFIGURATIONS_DESCRIPTOR.index -> builder.launchConfigurations =
                    deserializer.deserializeList(LAUNCHCONFIGURATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<LaunchConfiguration>()
                        while (hasNextElement()) {
                            // Nil members are consumed but not added, so three members with a nil
                            // in the middle give a list of two.
                            if (nextHasValue()) {
                                val el0 = deserializeLaunchConfigurationDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                // If NextToken appears more than once, the last value read wins.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
