package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ResourceInUseFault
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal class ResourceInUseFaultDeserializer : HttpDeserialize<ResourceInUseFault> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ResourceInUseFault {
        val builder = ResourceInUseFault.Builder()
        call.response.body.readAll()?.also { deserializeResourceInUseFaultError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Reads only the "message" child of the XML "Error" element into the builder. Any other child is
 * skipped, so extra fields in the payload never fail parsing.
 */
public fun deserializeResourceInUseFaultError(builder: aws.sdk.kotlin.services.autoscaling.model.ResourceInUseFault.Builder, payload: kotlin.ByteArray) {
    val deserializer = aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer(payload)
    run {
        val field0 = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.xml.XmlSerialName("message"))

        val DESCRIPTOR_BINDING = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
            trait(aws.smithy.kotlin.runtime.serde.xml.XmlSerialName("Error"))
            trait(aws.smithy.kotlin.runtime.serde.xml.XmlError)
            trait(aws.smithy.kotlin.runtime.serde.xml.XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
            field(field0)
        }

        deserializer.deserializeStruct(DESCRIPTOR_BINDING) {
            loop@ while (true) {
                when (findNextFieldIndex()) {
                    field0.index -> builder.message = deserializeString()
                    // findNextFieldIndex returns null once no fields remain, which is the only way
                    // this loop ends.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
}
