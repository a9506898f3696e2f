/*
 * Turns an HTTP response for DescribeTags into a DescribeTagsResponse, or throws an
 * AutoScalingException. deserialize checks the status first. On a non-success status it calls
 * throwDescribeTagsError, which reads the body once, puts those bytes back on the response and
 * call, picks an exception by error code and always throws. On success the body bytes go to
 * deserializeDescribeTagsOperationBody. That function steps through the DescribeTagsResponse and
 * DescribeTagsResult wrapper and then fills NextToken and Tags on the caller's builder.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeTagsResponse
import aws.sdk.kotlin.services.autoscaling.model.TagDescription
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

public class DescribeTagsOperationDeserializer : HttpDeserialize<DescribeTagsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeTagsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // throwDescribeTagsError returns Nothing, so the builder code below runs only for
            // success statuses.
            throwDescribeTagsError(context, call)
        }
        val builder = DescribeTagsResponse.Builder()
        // If readAll gives null, the builder is left unfilled and no parsing is attempted.
        response.body.readAll()?.let { deserializeDescribeTagsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDescribeTagsError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll has consumed the body, so the bytes are attached again as the payload; wrappedCall
    // passes this copy to the code-specific deserializers so they can read it.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload throws IllegalStateException here, which the catch below handles like any
        // parse failure.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // Any failure to parse becomes a generic exception that keeps the cause; its metadata gets
        // the response but no error details.
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // The two known codes map to their modeled exceptions; any other code falls back to a generic
    // exception carrying the parsed message.
    val err = when (errorDetails.code) {
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeDescribeTagsOperationBody(builder: DescribeTagsResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    // We need to unwrap the actual response element
    val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeTagsResult"))
    val responseUnwrapper = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeTagsResponse"))
        field(resultDescriptor)
    }
    val wrapper = deserializer.deserializeStruct(responseUnwrapper)
    // The first field inside DescribeTagsResponse must be DescribeTagsResult; a different field,
    // or none (null), is rejected.
    if (wrapper.findNextFieldIndex() != resultDescriptor.index) {
        throw DeserializationException("failed to unwrap DescribeTags response")
    }

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribeTagsResult"))
        field(NEXTTOKEN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    // Loops over fields until findNextFieldIndex returns null at the end of the element; unknown
    // fields are skipped with skipValue.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                TAGS_DESCRIPTOR.index -> {
                    // Assigns rather than appends, so a second Tags element would replace the
                    // first list.
                    builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                        val col0 = mutableListOf<TagDescription>()
                        while (hasNextElement()) {
                            // Elements with no value are consumed by deserializeNull and not
                            // added, so the list holds only decoded tags.
                            if (nextHasValue()) {
                                val el0 = deserializeTagDescriptionDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
