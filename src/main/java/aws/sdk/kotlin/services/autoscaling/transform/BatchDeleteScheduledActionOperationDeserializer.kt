/*
 * Turns the HTTP response of the BatchDeleteScheduledAction call into a response object or a
 * thrown exception. deserialize sends any non-success status to
 * throwBatchDeleteScheduledActionError, which parses the error document and throws either the
 * ResourceContention fault or a generic AutoScalingException, with error metadata attached. On
 * success, a present body goes to deserializeBatchDeleteScheduledActionOperationBody. That
 * function first steps into the response and result wrapper elements, then collects the failed
 * scheduled actions into the builder.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.BatchDeleteScheduledActionResponse
import aws.sdk.kotlin.services.autoscaling.model.FailedScheduledUpdateGroupActionRequest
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

class BatchDeleteScheduledActionOperationDeserializer : HttpDeserialize<BatchDeleteScheduledActionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): BatchDeleteScheduledActionResponse {
        // throwBatchDeleteScheduledActionError returns Nothing, so nothing below runs for a failed
        // status.
        if (!call.response.status.isSuccess()) throwBatchDeleteScheduledActionError(context, call)

        val builder = BatchDeleteScheduledActionResponse.Builder()
        // A null body skips parsing, and the response is built from an untouched builder.
        call.response.body.readAll()?.let { payload ->
            deserializeBatchDeleteScheduledActionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwBatchDeleteScheduledActionError(
    context: ExecutionContext,
    call: HttpCall
): Nothing {
    // The body is read once here. The response is then rewrapped with those bytes and the call is
    // copied, so the ResourceContention deserializer can read the same payload again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // An empty body makes checkNotNull throw, and malformed error XML also fails here. Both
        // cases land in the catch, which throws a generic exception with no parsed error details.
        parseRestXmlErrorResponse(checkNotNull(payload) { "unable to parse error from empty response" })
    } catch (ex: Exception) {
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null) // non-modeled error
        }
    }

    // parse modeled error
    val parsedError = when (errorDetails.code) {
        "ResourceContention" -> {
            ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        }
        else -> AutoScalingException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen before it is thrown.
    setAseErrorMetadata(parsedError, wrappedResponse, errorDetails) // modeled exception
    throw parsedError
}

internal fun deserializeBatchDeleteScheduledActionOperationBody(
    builder: BatchDeleteScheduledActionResponse.Builder,
    payload: ByteArray
) {
    val deserializer = XmlDeserializer(payload)

    // the result is wrapped in a response element that has to be stepped into first
    val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("BatchDeleteScheduledActionResult"))
    val wrapperDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("BatchDeleteScheduledActionResponse"))
        field(resultDescriptor)
    }
    val wrapper = deserializer.deserializeStruct(wrapperDescriptor)
    // If the first field inside the response wrapper is not the result element, parsing stops with
    // an exception. Otherwise the deserializer sits at the result element, which the struct read
    // below consumes.
    if (wrapper.findNextFieldIndex() != resultDescriptor.index) {
        throw DeserializationException("failed to unwrap BatchDeleteScheduledAction response")
    }

    val FAILEDSCHEDULEDACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("FailedScheduledActions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("BatchDeleteScheduledActionResult"))
        field(FAILEDSCHEDULEDACTIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        do {
            when (findNextFieldIndex()) {
                FAILEDSCHEDULEDACTIONS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<FailedScheduledUpdateGroupActionRequest>()
                    deserializer.deserializeList(FAILEDSCHEDULEDACTIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Members with no value are consumed through deserializeNull and
                            // skipped, so the list holds only non-null entries. For example, three
                            // members where one is empty yield a list of two.
                            val el0 = if (nextHasValue()) {
                                deserializeFailedScheduledUpdateGroupActionRequestDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                    }
                    // An empty FailedScheduledActions element still sets an empty list. An absent
                    // element leaves the property untouched.
                    builder.failedScheduledActions = col0
                }
                // Unrecognised elements are skipped by the else branch, and a null index ends the
                // loop.
                null -> break
                else -> skipValue()
            }
        } while (true)
    }
}
