/*
 * Turns the HTTP response of the Auto Scaling DescribeScalingActivities call into a
 * DescribeScalingActivitiesResponse or a thrown exception. The deserializer checks the status
 * first: a non-success status goes to throwDescribeScalingActivitiesError, which never returns,
 * while a successful body fills a response builder through
 * deserializeDescribeScalingActivitiesOperationBody. That parser expects XML nested as
 * DescribeScalingActivitiesResponse, then DescribeScalingActivitiesResult, then Activities and
 * NextToken, and hands each activity element to deserializeActivityDocument.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Activity
import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeScalingActivitiesResponse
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

internal class DescribeScalingActivitiesOperationDeserializer : HttpDeserialize<DescribeScalingActivitiesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeScalingActivitiesResponse {
        val response = call.response
        // Error handling comes before any body parsing; the error function returns Nothing, so
        // control only continues past this block on success.
        if (!response.status.isSuccess()) {
            throwDescribeScalingActivitiesError(context, call)
        }
        val builder = DescribeScalingActivitiesResponse.Builder()
        // When readAll yields null there is no body to parse, and the builder is built with its
        // fields unset.
        response.body.readAll()?.let { deserializeDescribeScalingActivitiesOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDescribeScalingActivitiesError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here; the wrapped response and copied call carry these bytes so the
    // per-code deserializers and the error metadata can still use them.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails: ErrorDetails = try {
        // A null payload throws IllegalStateException, which the catch below turns into an
        // AutoScalingException like any other parse failure.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val e = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }
    // Error codes with a dedicated exception type are deserialized from the wrapped call; any
    // other code, including an unknown one, falls through to a generic AutoScalingException
    // carrying the parsed message.
    when (errorDetails.code) {
        "InvalidNextToken" -> {
            val ex = InvalidNextTokenDeserializer().deserialize(context, wrappedCall)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "ResourceContention" -> {
            val ex = ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
    }
    val e = AutoScalingException(errorDetails.message)
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeDescribeScalingActivitiesOperationBody(builder: DescribeScalingActivitiesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeScalingActivitiesResult"))
    // The outer descriptor only serves to step into the DescribeScalingActivitiesResponse element
    // and confirm that its first child is the result element.
    val wrapperDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeScalingActivitiesResponse"))
        field(resultDescriptor)
    }
    val wrapper = deserializer.deserializeStruct(wrapperDescriptor)
    // If the first field is anything other than DescribeScalingActivitiesResult, or there is none,
    // parsing stops with a DeserializationException instead of reading the wrong element.
    if (wrapper.findNextFieldIndex() != resultDescriptor.index)
        throw DeserializationException("failed to unwrap DescribeScalingActivities response")
    val ACTIVITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Activities"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribeScalingActivitiesResult"))
        field(ACTIVITIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // The result struct is read on the same deserializer that just entered the wrapper, so it
    // starts inside the result element; unrecognised child elements are skipped, so extra fields
    // do not break parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTIVITIES_DESCRIPTOR.index -> builder.activities = deserializer.deserializeList(ACTIVITIES_DESCRIPTOR) {
                    val col0 = mutableListOf<Activity>()
                    while (hasNextElement()) {
                        // Empty list entries are consumed and dropped rather than added as null,
                        // so three members with an empty middle one give a list of two activities.
                        val el0 = if (nextHasValue()) deserializeActivityDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index means the result element has no more children, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
