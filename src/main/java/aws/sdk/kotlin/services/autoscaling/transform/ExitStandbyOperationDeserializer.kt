/*
 * Turns the HTTP reply to the Auto Scaling ExitStandby call into an ExitStandbyResponse, or into a
 * thrown exception. deserialize checks the status first. Any non-success status goes to
 * throwExitStandbyError, which never returns, so the body parser only sees success payloads. On
 * success the whole body is read, the ExitStandbyResponse and ExitStandbyResult XML wrappers are
 * unwrapped, and the builder's activity list is filled before build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Activity
import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.ExitStandbyResponse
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
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

class ExitStandbyOperationDeserializer : HttpDeserialize<ExitStandbyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ExitStandbyResponse {
        val response = call.response
        // throwExitStandbyError returns Nothing, so a failing status ends here and no builder is
        // created.
        if (!response.status.isSuccess()) {
            throwExitStandbyError(context, call)
        }
        val builder = ExitStandbyResponse.Builder()
        // A null body skips parsing and the builder keeps its defaults; correctErrors still runs
        // before build in both cases.
        response.body.readAll()?.let { deserializeExitStandbyOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwExitStandbyError(
    context: ExecutionContext,
    call: HttpCall
): Nothing {
    // The body is buffered and attached to a copied response, so the ResourceContention
    // deserializer and the error metadata read this buffered copy rather than the already consumed
    // original stream.
    val body = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(body)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A missing body fails checkNotNull. That or any parse failure is rethrown as a generic
    // AutoScalingException that carries the cause and has no parsed error details.
    val errorDetails = try {
        checkNotNull(body) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(body)
    } catch (ex: Exception) {
        val wrapped = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(wrapped, wrappedResponse, null)
        throw wrapped
    }

    // Only the code ResourceContention gets its own exception type; every other code, including an
    // unknown one, becomes a plain AutoScalingException with the parsed message.
    val ex = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeExitStandbyOperationBody(builder: ExitStandbyResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    val RESULT_WRAPPER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ExitStandbyResult"))
    val OP_WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ExitStandbyResponse"))
        field(RESULT_WRAPPER_DESCRIPTOR)
    }

    val wrapperDeserializer = deserializer.deserializeStruct(OP_WRAPPER_DESCRIPTOR)
    // The first field inside the outer element must be ExitStandbyResult; any other field, or no
    // field at all, aborts parsing with a DeserializationException.
    if (wrapperDeserializer.findNextFieldIndex() != RESULT_WRAPPER_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap ExitStandby response")
    }

    val ACTIVITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Activities"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("ExitStandbyResult"))
        field(ACTIVITIES_DESCRIPTOR)
    }
    // The same underlying deserializer continues from inside ExitStandbyResult, so this struct
    // read must come after the wrapper check above.
    val resultDeserializer = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
    loop@while (true) {
        when (resultDeserializer.findNextFieldIndex()) {
            ACTIVITIES_DESCRIPTOR.index -> builder.activities = run {
                val listDeserializer = deserializer.deserializeList(ACTIVITIES_DESCRIPTOR)
                val col0 = mutableListOf<Activity>()
                while (listDeserializer.hasNextElement()) {
                    // Null entries are consumed so the reader advances, but they are not added: an
                    // Activities element with three entries, one of them nil, yields a list of
                    // two.
                    if (listDeserializer.nextHasValue()) {
                        val el0 = deserializeActivityDocument(deserializer)
                        col0.add(el0)
                    } else {
                        listDeserializer.deserializeNull()
                    }
                }
                col0
            }
            // A null index means the result element has ended; any field other than Activities is
            // skipped.
            null -> break@loop
            else -> resultDeserializer.skipValue()
        }
    }
}
