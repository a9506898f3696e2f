/*
 * Turns the HTTP response of a DetachInstances call into either a DetachInstancesResponse or a
 * thrown exception. deserialize checks the status first. A non-success status goes to
 * throwDetachInstancesError, which never returns, so body parsing only runs for successful calls.
 * On success the body bytes go to deserializeDetachInstancesOperationBody, which fills the
 * builder's activities from XML before the builder is built.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Activity
import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DetachInstancesResponse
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

internal class DetachInstancesOperationDeserializer : HttpDeserialize<DetachInstancesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DetachInstancesResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDetachInstancesError(context, call)
        }
        val builder = DetachInstancesResponse.Builder()
        // readAll can yield null, and then nothing is parsed and the builder goes straight to
        // correctErrors and build.
        response.body.readAll()?.let { deserializeDetachInstancesOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDetachInstancesError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is consumed here, so the bytes are reattached to a copied response and call.
    // The fault deserializer and the error metadata read this wrapped copy rather than the drained
    // original.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // An empty body (checkNotNull fails) or an unparseable one lands in the catch, which throws a
    // generic AutoScalingException carrying the cause and no parsed error details.
    val errorDetails = try {
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val baseException = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(baseException, wrappedResponse, null)
        throw baseException
    }

    when {
        // Only this code has its own deserializer; a code such as "Throttling" falls to the else
        // branch and becomes a plain AutoScalingException with the parsed message.
        errorDetails.code == "ResourceContention" -> {
            val baseErr = ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
            setAseErrorMetadata(baseErr, wrappedResponse, errorDetails)
            throw baseErr
        }
        else -> {
            val baseErr = AutoScalingException(errorDetails.message)
            setAseErrorMetadata(baseErr, wrappedResponse, errorDetails)
            throw baseErr
        }
    }

}

/**
 * Walks two XML levels: the outer DetachInstancesResponse element, whose first child must be
 * DetachInstancesResult, then that result's fields, of which only Activities is kept.
 */
internal fun deserializeDetachInstancesOperationBody(builder: DetachInstancesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DetachInstancesResult"))
    val wrapperDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("DetachInstancesResponse"))
        field(resultDescriptor)
    }
    // The result document is wrapped in a response element that has to be entered first
    val wrapper = deserializer.deserializeStruct(wrapperDescriptor)
    if (wrapper.findNextFieldIndex() != resultDescriptor.index) {
        throw DeserializationException("failed to unwrap DetachInstances response")
    }
    val ACTIVITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Activities"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DetachInstancesResult"))
        field(ACTIVITIES_DESCRIPTOR)
    }
    // Continues on the same deserializer, now inside the wrapper, until no field remains; unknown
    // elements are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                ACTIVITIES_DESCRIPTOR.index -> builder.activities =
                    deserializer.deserializeList(ACTIVITIES_DESCRIPTOR) {
                        val col0 = mutableListOf<Activity>()
                        while (hasNextElement()) {
                            // A null element is consumed and dropped, so three entries with one
                            // null yield a list of two Activity values.
                            val el0 = if (nextHasValue()) { deserializeActivityDocument(deserializer) } else { deserializeNull(); continue }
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
