/*
 * Turns an Auto Scaling HTTP error response into a ScalingActivityInProgressFault by reading the
 * whole body and parsing it as an XML Error element whose only recognized child is message. The
 * class creates the builder and passes the raw bytes to the top-level function, which fills the
 * builder before the fault is built.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ScalingActivityInProgressFault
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

internal class ScalingActivityInProgressFaultDeserializer : HttpDeserialize<ScalingActivityInProgressFault> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ScalingActivityInProgressFault {
        val response = call.response
        val builder = ScalingActivityInProgressFault.Builder()
        // If readAll yields null, parsing is skipped and the fault is built without a message.
        response.body.readAll()?.also { deserializeScalingActivityInProgressFaultError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeScalingActivityInProgressFaultError(builder: ScalingActivityInProgressFault.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    // findNextFieldIndex returns MESSAGE_DESCRIPTOR.index when it reaches a message element.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // A null index means no fields remain, which ends the loop; other elements are
            // skipped. For example, with Code and message children, Code is skipped and message is
            // stored.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()

                null -> break
                else -> skipValue()
            }
        }
    }
}
