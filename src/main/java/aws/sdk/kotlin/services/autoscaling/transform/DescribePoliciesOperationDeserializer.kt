/*
 * Turns the HTTP response of a DescribePolicies call into a DescribePoliciesResponse, or throws an
 * exception built from the XML error body. deserialize checks the status first. On failure it
 * hands the call to throwDescribePoliciesError, which always throws. On success it passes the raw
 * body bytes to deserializeDescribePoliciesOperationBody. That function unwraps the
 * DescribePoliciesResponse/DescribePoliciesResult envelope and fills the builder's NextToken and
 * ScalingPolicies. deserialize then runs correctErrors before build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribePoliciesResponse
import aws.sdk.kotlin.services.autoscaling.model.ScalingPolicy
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

public class DescribePoliciesOperationDeserializer : HttpDeserialize<DescribePoliciesResponse> {
    /**
     * Any non-success status ends in an exception because the error helper returns Nothing; a null
     * success body skips parsing and leaves the builder fields unset before correctErrors and
     * build.
     */
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribePoliciesResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDescribePoliciesError(context, call)
        }
        val builder = DescribePoliciesResponse.Builder()
        response.body.readAll()?.let { deserializeDescribePoliciesOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDescribePoliciesError(context: ExecutionContext, call: HttpCall): Nothing {
    val responseBody = call.response.body.readAll()
    // The body stream is read once here, so the bytes are rewrapped and passed on in wrappedCall
    // for the per-code deserializers below to read again.
    val wrappedResponse = call.response.withPayload(responseBody)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null body fails checkNotNull, and that failure is caught below like any parse error:
        // it becomes an AutoScalingException that keeps the cause and has no parsed error details.
        parseRestXmlErrorResponse(checkNotNull(responseBody) { "unable to parse error from empty response" })
    } catch (ex: Exception) {
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Known codes get their modeled exception; any other code falls back to a generic
    // AutoScalingException that carries the server's message.
    val err = when (errorDetails.code) {
        "ServiceLinkedRoleFailure" -> ServiceLinkedRoleFailureDeserializer().deserialize(context, wrappedCall)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }
    // Metadata is set after the when, so every branch, modeled or generic, carries the raw
    // response and the parsed details.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

/**
 * One XmlDeserializer is shared by both struct reads: the first only steps into the outer wrapper,
 * and the second continues from there inside the result element.
 */
internal fun deserializeDescribePoliciesOperationBody(builder: DescribePoliciesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribePoliciesResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribePoliciesResponse"))
        field(RESULT_DESCRIPTOR)
    }

    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    // The first child of the wrapper must be the result element; an empty wrapper or any other
    // first element is rejected instead of yielding an empty response.
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index)
        throw DeserializationException("failed to unwrap DescribePolicies response")

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    val SCALINGPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("ScalingPolicies"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribePoliciesResult"))
        field(NEXTTOKEN_DESCRIPTOR)
        field(SCALINGPOLICIES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Fields may arrive in any order; each known index sets one builder property, and a
            // repeated field overwrites the earlier value.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()

                SCALINGPOLICIES_DESCRIPTOR.index -> {
                    // A new list is built each time, so a second ScalingPolicies element replaces
                    // the first; elements with no value are consumed and dropped, so the list
                    // never holds nulls.
                    builder.scalingPolicies = deserializer.deserializeList(SCALINGPOLICIES_DESCRIPTOR) {
                        val col0 = mutableListOf<ScalingPolicy>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeScalingPolicyDocument(deserializer)
                            } else {
                                deserializeNull(); continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                }

                null -> break@loop // deserializeStruct found end of struct or all fields were set
                else -> skipValue() // encountered unknown field, skipping
            }
        }
    }
}
