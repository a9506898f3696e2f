/*
 * Turns the HTTP reply of the DescribeScheduledActions call into a response object or a thrown
 * exception. The status is checked first. A failed status goes to
 * throwDescribeScheduledActionsError, where the error code selects one of two typed exceptions or
 * a generic AutoScalingException, and each path attaches error metadata before throwing. A success
 * passes the body to deserializeDescribeScheduledActionsOperationBody, which unwraps the response
 * and result elements and then fills the builder with a NextToken string and a
 * ScheduledUpdateGroupActions list.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeScheduledActionsResponse
import aws.sdk.kotlin.services.autoscaling.model.ScheduledUpdateGroupAction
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

public class DescribeScheduledActionsOperationDeserializer : HttpDeserialize<DescribeScheduledActionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeScheduledActionsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDescribeScheduledActionsError(context, call)
        }

        val builder = DescribeScheduledActionsResponse.Builder()
        // When readAll gives null, no field is set, and build works from the builder's defaults
        // after correctErrors.
        response.body.readAll()?.let { deserializeDescribeScheduledActionsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDescribeScheduledActionsError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // checkNotNull throws IllegalStateException for a missing body. The catch below reports it
        // like any unparseable error body, with null details in the metadata.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val err = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // The when yields the exception instead of throwing in each branch, so the single
    // setAseErrorMetadata call below covers all three cases.
    val err = when (errorDetails.code) {
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedCall)
        else -> AutoScalingException(errorDetails.message)
    }
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeDescribeScheduledActionsOperationBody(builder: DescribeScheduledActionsResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeScheduledActionsResult"))
    val responseUnwrapper = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeScheduledActionsResponse"))
        field(resultDescriptor)
    }
    // findNextFieldIndex must land on the result element. A missing or different element throws
    // before any field is read, and the second deserializeStruct below then reads from the same
    // deserializer.
    if (deserializer.deserializeStruct(responseUnwrapper).findNextFieldIndex() != resultDescriptor.index) {
        throw DeserializationException("failed to unwrap DescribeScheduledActions response")
    }

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    val SCHEDULEDUPDATEGROUPACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("ScheduledUpdateGroupActions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribeScheduledActionsResult"))
        field(NEXTTOKEN_DESCRIPTOR)
        field(SCHEDULEDUPDATEGROUPACTIONS_DESCRIPTOR)
    }

    // Fields may come in any order because each is matched by index. Unknown elements are skipped,
    // and a null index ends the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A repeated NextToken overwrites the earlier value.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                SCHEDULEDUPDATEGROUPACTIONS_DESCRIPTOR.index -> {
                    builder.scheduledUpdateGroupActions = deserializer.deserializeList(SCHEDULEDUPDATEGROUPACTIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<ScheduledUpdateGroupAction>()
                        // Entries without a value are consumed and dropped. A present but empty
                        // list element therefore gives an empty list, not null, while a missing
                        // element leaves the builder field unset.
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                col0.add(deserializeScheduledUpdateGroupActionDocument(deserializer))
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
