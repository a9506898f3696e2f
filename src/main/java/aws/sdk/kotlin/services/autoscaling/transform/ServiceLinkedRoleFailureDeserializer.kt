/*
 * Builds a ServiceLinkedRoleFailure from an HTTP error response. The deserializer class reads the
 * whole body and, when there is one, passes the bytes to the top-level function. That function
 * parses an XML Error element and copies its message into the shared builder. The class then calls
 * correctErrors and builds the result.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ServiceLinkedRoleFailure
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

class ServiceLinkedRoleFailureDeserializer : HttpDeserialize<ServiceLinkedRoleFailure> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ServiceLinkedRoleFailure {
        val response = call.response
        val builder = ServiceLinkedRoleFailure.Builder()
        // A null body skips parsing entirely, so the message stays unset but a failure object is
        // still built.
        response.body.readAll()?.let { payload ->
            deserializeServiceLinkedRoleFailureError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

fun deserializeServiceLinkedRoleFailureError(builder: ServiceLinkedRoleFailure.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    // The descriptors are rebuilt on each call, and the message field is matched by the XML
    // element name "message".
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("message"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null, and any element other than
        // message is skipped, so extra elements in the error do not stop parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
