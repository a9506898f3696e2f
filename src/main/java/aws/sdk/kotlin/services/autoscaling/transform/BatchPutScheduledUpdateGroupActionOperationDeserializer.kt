/*
 * Turns the HTTP response of the batch scheduled-action call into a response object, or throws an
 * AutoScalingException. deserialize checks the status first. A failure goes to
 * throwBatchPutScheduledUpdateGroupActionError, which parses the XML error code and picks a
 * matching fault deserializer. A success reads the whole body into
 * deserializeBatchPutScheduledUpdateGroupActionOperationBody, which fills the builder that
 * deserialize then corrects and builds.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.BatchPutScheduledUpdateGroupActionResponse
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

class BatchPutScheduledUpdateGroupActionOperationDeserializer : HttpDeserialize<BatchPutScheduledUpdateGroupActionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): BatchPutScheduledUpdateGroupActionResponse {
        val builder = BatchPutScheduledUpdateGroupActionResponse.Builder()

        // The error function returns Nothing, so a non-success status never reaches the body read
        // below.
        if (!call.response.status.isSuccess()) {
            throwBatchPutScheduledUpdateGroupActionError(context, call)
        }
        val payload = call.response.body.readAll()
        // With a null body the builder keeps its defaults, but correctErrors and build still run.
        if (payload != null) {
            deserializeBatchPutScheduledUpdateGroupActionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwBatchPutScheduledUpdateGroupActionError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // Rebuilds the call around the bytes read here, so the fault deserializers below receive a
    // response that carries this payload.
    val errCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails = try {
        // A null body makes check throw, and the catch turns that into an AutoScalingException
        // that has the response metadata but no parsed error details.
        check(payload != null) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        err.setAseErrorMetadata(errCall.response, null)
        throw err
    }
    // Only three codes map to typed exceptions; any other code falls back to a generic
    // AutoScalingException with the parsed message.
    val err: AutoScalingException = when (errorDetails.code) {
        "AlreadyExists" -> AlreadyExistsFaultDeserializer().deserialize(context, errCall)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, errCall)
        "LimitExceeded" -> LimitExceededFaultDeserializer().deserialize(context, errCall)
        else -> AutoScalingException(errorDetails.message)
    }
    // Metadata is attached after the when, so typed and generic errors both carry the response and
    // the parsed details.
    err.setAseErrorMetadata(errCall.response, errorDetails)
    throw err
}
internal fun deserializeBatchPutScheduledUpdateGroupActionOperationBody(builder: BatchPutScheduledUpdateGroupActionResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    // These descriptors are built on every call and only describe the outer envelope, whose single
    // expected child is the result element.
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("BatchPutScheduledUpdateGroupActionResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("BatchPutScheduledUpdateGroupActionResponse"))
        field(RESULT_DESCRIPTOR)
    }
    // Step into the response envelope so the result element is read next
    val next = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR).findNextFieldIndex()
    if (next != RESULT_DESCRIPTOR.index)
        throw DeserializationException("failed to unwrap BatchPutScheduledUpdateGroupAction response")

    // The result element has one known field, the failed-actions list, and every other child is
    // skipped.
    val FAILEDSCHEDULEDUPDATEGROUPACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("FailedScheduledUpdateGroupActions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("BatchPutScheduledUpdateGroupActionResult"))
        field(FAILEDSCHEDULEDUPDATEGROUPACTIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                FAILEDSCHEDULEDUPDATEGROUPACTIONS_DESCRIPTOR.index -> {
                    // A new list is made for each occurrence, so if the element appears twice the
                    // later list replaces the earlier one on the builder.
                    val col0 = mutableListOf<FailedScheduledUpdateGroupActionRequest>()
                    deserializer.deserializeList(FAILEDSCHEDULEDUPDATEGROUPACTIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Entries without a value are read as null and dropped: three entries
                            // with the middle one empty give a two-item list.
                            val el0 = if (nextHasValue()) {
                                deserializeFailedScheduledUpdateGroupActionRequestDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    builder.failedScheduledUpdateGroupActions = col0
                }
                // A null index means the struct has no more children; unknown fields go to
                // skipValue instead of failing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
