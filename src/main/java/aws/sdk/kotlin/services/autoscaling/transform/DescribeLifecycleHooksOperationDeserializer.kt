/*
 * Turns the HTTP reply of the Auto Scaling DescribeLifecycleHooks call into a
 * DescribeLifecycleHooksResponse, or throws an exception built from the XML error body. The
 * deserializer class checks the status first. On success it fills a response builder through
 * deserializeDescribeLifecycleHooksOperationBody, which steps through the response and result
 * wrapper elements and then reads the LifecycleHooks list. Each list element is handed to
 * deserializeLifecycleHookDocument.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeLifecycleHooksResponse
import aws.sdk.kotlin.services.autoscaling.model.LifecycleHook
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

internal class DescribeLifecycleHooksOperationDeserializer : HttpDeserialize<DescribeLifecycleHooksResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeLifecycleHooksResponse {
        // A non-success status never reaches the builder, because throwDescribeLifecycleHooksError
        // returns Nothing and always throws.
        if (!call.response.status.isSuccess()) {
            throwDescribeLifecycleHooksError(context, call)
        }
        val builder = DescribeLifecycleHooksResponse.Builder()
        // A null body leaves the builder empty, but correctErrors and build still run, so a
        // response object is still returned.
        call.response.body.readAll()?.let { deserializeDescribeLifecycleHooksOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDescribeLifecycleHooksError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here and wrapped back into the response, so the error deserializer
    // given wrappedCall can read the same bytes again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // A null payload is turned into an exception here, so it falls into the catch below with
        // every other parse failure and is attached with null error details.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch(ex: Exception) {
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Only the "ResourceContention" code maps to its own exception type; any other code, including
    // an unknown one, becomes a plain AutoScalingException carrying the parsed message.
    val ex = when(errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }

    // Both branches get the same metadata from the wrapped response and parsed error details
    // before being thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeLifecycleHooksOperationBody(builder: DescribeLifecycleHooksResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    // The result element is wrapped in a response element that must be stepped into first
    run {
        val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeLifecycleHooksResult"))
        val wrapperDescriptor = SdkObjectDescriptor.build {
            trait(XmlSerialName("DescribeLifecycleHooksResponse"))
            field(resultDescriptor)
        }

        val wrapper = deserializer.deserializeStruct(wrapperDescriptor)
        // The first field inside the wrapper must be the result element. After this check the
        // deserializer sits inside it, and the result struct below is read from that point.
        if (wrapper.findNextFieldIndex() != resultDescriptor.index) {
            throw DeserializationException("failed to unwrap DescribeLifecycleHooks response")
        }
    }

    val LIFECYCLEHOOKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("LifecycleHooks"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribeLifecycleHooksResult"))
        field(LIFECYCLEHOOKS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null; unrecognised elements are
        // skipped, so extra XML does not stop parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                LIFECYCLEHOOKS_DESCRIPTOR.index -> builder.lifecycleHooks =
                    deserializer.deserializeList(LIFECYCLEHOOKS_DESCRIPTOR) {
                        val col0 = mutableListOf<LifecycleHook>()
                        while (hasNextElement()) {
                            // Nil elements are consumed but not added, so a list of three entries
                            // with one nil yields a list of two hooks.
                            if (nextHasValue()) {
                                col0.add(deserializeLifecycleHookDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
