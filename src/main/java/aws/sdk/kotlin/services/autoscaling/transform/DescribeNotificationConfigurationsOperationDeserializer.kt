/*
 * Turns the HTTP response of a DescribeNotificationConfigurations call into either a
 * DescribeNotificationConfigurationsResponse or a thrown exception. The deserialize method checks
 * the status first. Failures go to the error function, which reads the body, parses it as an XML
 * error, and picks an exception by error code. For success, the body bytes go to the body
 * function. That function first checks that the outer response element holds the result element,
 * then fills the builder's nextToken and notificationConfigurations from inside it.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeNotificationConfigurationsResponse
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

internal class DescribeNotificationConfigurationsOperationDeserializer : HttpDeserialize<DescribeNotificationConfigurationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeNotificationConfigurationsResponse {

        // A non-success status never returns, because the error function's type is Nothing, so the
        // builder below is only used for successful responses.
        if (!call.response.status.isSuccess()) {
            throwDescribeNotificationConfigurationsError(context, call)
        }
        val builder = DescribeNotificationConfigurationsResponse.Builder()
        // A null body skips parsing entirely, so the response is built with its fields left unset.
        call.response.body.readAll()?.let { deserializeDescribeNotificationConfigurationsOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}

internal suspend fun throwDescribeNotificationConfigurationsError(context: ExecutionContext, call: HttpCall) : Nothing {
    // The body is read once here. It is then attached to a copied response and call, so the
    // per-code deserializers and the error metadata work from these same bytes.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        when (payload) {
            // A missing body is reported through error(), which the catch below wraps like any
            // other parse failure.
            null -> error("unable to parse error from empty response")
            else -> parseRestXmlErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // No error details could be parsed, so the metadata is set with null details.
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    val errorCode = errorDetails.code
    // Error codes are matched exactly, and any code not listed gets a generic AutoScalingException
    // carrying the parsed message.
    when {
        errorCode == "InvalidNextToken" -> {
            val deserializeErr = InvalidNextTokenDeserializer().deserialize(context, wrappedCall)
            deserializeErr.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw deserializeErr
        }

        errorCode == "ResourceContention" -> {
            val deserializeErr = ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
            deserializeErr.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw deserializeErr
        }

        else -> {
            val err = AutoScalingException(errorDetails.message)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
    }
}

internal fun deserializeDescribeNotificationConfigurationsOperationBody(builder: DescribeNotificationConfigurationsResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    // The outer descriptor models the response element as a struct whose only field is the result
    // element.
    val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeNotificationConfigurationsResult"))
    val wrapperDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeNotificationConfigurationsResponse"))
        field(resultDescriptor)
    }
    val wrapper = deserializer.deserializeStruct(wrapperDescriptor)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    val NOTIFICATIONCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("NotificationConfigurations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribeNotificationConfigurationsResult"))
        field(NEXTTOKEN_DESCRIPTOR)
        field(NOTIFICATIONCONFIGURATIONS_DESCRIPTOR)
    }

    // The first child of the response element must be the result element, or the payload is
    // rejected before any field is read.
    if (wrapper.findNextFieldIndex() != resultDescriptor.index) {
        throw DeserializationException("failed to unwrap DescribeNotificationConfigurations response")
    }

    // The same deserializer continues from its current position, so this struct is read inside the
    // result element just located.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields are read in whatever order they appear until null marks the end of the
            // struct, and unknown fields are skipped.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()

                // A repeated NotificationConfigurations element replaces the earlier list rather
                // than extending it.
                NOTIFICATIONCONFIGURATIONS_DESCRIPTOR.index -> builder.notificationConfigurations = buildList {
                    deserializer.deserializeList(NOTIFICATIONCONFIGURATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Elements without a value are consumed but not added, so three
                            // members with one empty give a list of two.
                            if (nextHasValue()) {
                                val el0 = deserializeNotificationConfigurationDocument(deserializer)
                                add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
