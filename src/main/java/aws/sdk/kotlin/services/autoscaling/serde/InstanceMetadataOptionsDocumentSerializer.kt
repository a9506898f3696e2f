/*
 * Writes InstanceMetadataOptions as a form-URL struct with three optional fields, emitted in the
 * order tokens, hop limit, endpoint, each only when non-null.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.InstanceMetadataOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeInstanceMetadataOptionsDocument(serializer: Serializer, input: InstanceMetadataOptions) {
    val HTTPENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("HttpEndpoint"))
    val HTTPPUTRESPONSEHOPLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("HttpPutResponseHopLimit"))
    val HTTPTOKENS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("HttpTokens"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("InstanceMetadataOptions"))
        field(HTTPENDPOINT_DESCRIPTOR)
        field(HTTPPUTRESPONSEHOPLIMIT_DESCRIPTOR)
        field(HTTPTOKENS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.httpTokens?.let { field(HTTPTOKENS_DESCRIPTOR, it) }
        // The Int is written under the Integer descriptor, so a hop limit of 2 puts 2 under the
        // key HttpPutResponseHopLimit.
        input.httpPutResponseHopLimit?.let { field(HTTPPUTRESPONSEHOPLIMIT_DESCRIPTOR, it) }
        // httpEndpoint holds a typed value, so its value property supplies the text written under
        // the Enum-kind descriptor.
        input.httpEndpoint?.let { field(HTTPENDPOINT_DESCRIPTOR, it.value) }
    }
}
