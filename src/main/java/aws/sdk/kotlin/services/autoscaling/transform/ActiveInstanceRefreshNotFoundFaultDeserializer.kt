package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ActiveInstanceRefreshNotFoundFault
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

internal class ActiveInstanceRefreshNotFoundFaultDeserializer : HttpDeserialize<ActiveInstanceRefreshNotFoundFault> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ActiveInstanceRefreshNotFoundFault {
        val builder = ActiveInstanceRefreshNotFoundFault.Builder()
        call.response.body.readAll()?.also { deserializeActiveInstanceRefreshNotFoundFaultError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeActiveInstanceRefreshNotFoundFaultError(builder: ActiveInstanceRefreshNotFoundFault.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
