/*
 * Turns the HTTP response of the Auto Scaling DescribeAutoScalingNotificationTypes call into a
 * response object, or into a thrown exception. The deserializer class checks the status first. A
 * non-success status goes to the error function, which never returns. A success body goes to the
 * body function, which fills a builder that is then built. The body function reads the XML in two
 * stages on one XmlDeserializer: it first confirms that the outer response element wraps a Result
 * element, then reads the notification type list inside that element.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeAutoScalingNotificationTypesResponse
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

class DescribeAutoScalingNotificationTypesOperationDeserializer : HttpDeserialize<DescribeAutoScalingNotificationTypesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeAutoScalingNotificationTypesResponse {
        val response = call.response
        // The error helper returns Nothing, so a failed status never reaches the builder below.
        if (!response.status.isSuccess()) throwDescribeAutoScalingNotificationTypesError(context, call)
        val builder = DescribeAutoScalingNotificationTypesResponse.Builder()
        // An absent body (readAll returns null) leaves the builder empty instead of failing, so
        // the list stays unset.
        response.body.readAll()?.let { deserializeDescribeAutoScalingNotificationTypesOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDescribeAutoScalingNotificationTypesError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body stream is read once here, so the response is rebuilt around the buffered bytes, and
    // the copied call lets the fault deserializer read the same payload again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // only parsing failures are wrapped; errors from the specific fault deserializer propagate as-is
    val errorDetails = try {
        when (payload) {
            // A null payload raises an IllegalStateException, which the catch below turns into an
            // AutoScalingException with no error details.
            null -> error("unable to parse error from empty response")
            else -> parseRestXmlErrorResponse(payload)
        }
    } catch (ex: Exception) {
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Only the code ResourceContention maps to a dedicated exception; any other code, including
    // unknown ones, becomes a plain AutoScalingException carrying the parsed message.
    val err = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }

    // Metadata is attached in both branches, so the thrown exception carries the buffered response
    // and the parsed error details.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeDescribeAutoScalingNotificationTypesOperationBody(builder: DescribeAutoScalingNotificationTypesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    run {
        val descriptor = SdkObjectDescriptor.build {
            trait(XmlSerialName("DescribeAutoScalingNotificationTypesResponse"))
            field(SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeAutoScalingNotificationTypesResult")))
        }
        val wrapper = deserializer.deserializeStruct(descriptor)

        // unwrap document root
        val field = descriptor.fields.first()
        // The first child of the root must be the Result element; any other first field, or none
        // at all, aborts parsing.
        if (wrapper.findNextFieldIndex() != field.index) {
            throw DeserializationException("failed to unwrap DescribeAutoScalingNotificationTypes response")
        }
    }

    // The same deserializer continues inside the Result element that was just unwrapped.
    val descriptor = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribeAutoScalingNotificationTypesResult"))
        field(SdkFieldDescriptor(SerialKind.List, XmlSerialName("AutoScalingNotificationTypes")))
    }
    val fieldIterator = deserializer.deserializeStruct(descriptor)
    loop@while (true) {
        when(fieldIterator.findNextFieldIndex()) {
            descriptor.fields[0].index -> {
                val col0 = mutableListOf<String>()
                val list0 = deserializer.deserializeList(descriptor.fields[0])
                while (list0.hasNextElement()) {
                    // A nil list entry is consumed and dropped rather than stored, so the entries
                    // a, nil, b yield a list of two strings.
                    val el0 = if (list0.nextHasValue()) list0.deserializeString() else { list0.deserializeNull(); continue }
                    col0.add(el0)
                }
                // If the element appears twice, the later list replaces the earlier one in the
                // builder.
                builder.autoScalingNotificationTypes = col0
            }
            // The loop ends when no fields remain; unknown elements are skipped, so extra response
            // fields do not break parsing.
            null -> break@loop
            else -> fieldIterator.skipValue()
        }
    }
}
