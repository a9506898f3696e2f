/*
 * Turns the XML body of an error response into a ResourceInUseFault. The HttpDeserialize class
 * reads the whole body and passes the bytes to the public function, which fills the builder; the
 * class then runs correctErrors and builds the fault. The function describes an Error element in
 * the autoscaling namespace with a single message field, walks its child fields until none remain
 * and skips any it does not know.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ResourceInUseFault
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

internal class ResourceInUseFaultDeserializer : HttpDeserialize<ResourceInUseFault> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ResourceInUseFault {
        val builder = ResourceInUseFault.Builder()
        // readAll can return null, and the safe call then skips parsing, so an empty body still
        // yields a fault whose message is left unset.
        call.response.body.readAll()?.also { deserializeResourceInUseFaultError(builder, it) }
        // This runs after parsing, so it sees only the fields the payload actually set.
        builder.correctErrors()
        return builder.build()
    }
}

public fun deserializeResourceInUseFaultError(builder: ResourceInUseFault.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    run {
        val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("message"))

        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(XmlSerialName("Error"))
            trait(XmlError)
            trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
            field(MESSAGE_DESCRIPTOR)
        }

        // Only message is copied into the builder; other elements inside Error are read past and
        // dropped.
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@ while (true) {
                when (findNextFieldIndex()) {
                    MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                    // findNextFieldIndex returns null once the struct has no more fields, which is
                    // the only exit from the loop.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
}
