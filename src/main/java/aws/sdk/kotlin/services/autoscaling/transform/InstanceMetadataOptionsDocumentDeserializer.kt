/*
 * Reads an XML InstanceMetadataOptions element into its model. HttpEndpoint is declared with the
 * Enum kind and converted to InstanceMetadataEndpointState from its text. HttpPutResponseHopLimit
 * is read as an Int, and HttpTokens stays a plain string. Unknown children are skipped and missing
 * ones stay unset.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.InstanceMetadataEndpointState
import aws.sdk.kotlin.services.autoscaling.model.InstanceMetadataOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeInstanceMetadataOptionsDocument(deserializer: Deserializer): InstanceMetadataOptions {
    val builder = InstanceMetadataOptions.Builder()
    val HTTPENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("HttpEndpoint"))
    val HTTPPUTRESPONSEHOPLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("HttpPutResponseHopLimit"))
    val HTTPTOKENS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HttpTokens"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InstanceMetadataOptions"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(HTTPENDPOINT_DESCRIPTOR)
        field(HTTPPUTRESPONSEHOPLIMIT_DESCRIPTOR)
        field(HTTPTOKENS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The element text is read as a string first and then mapped by
                // InstanceMetadataEndpointState.fromValue, so how unlisted text is handled depends
                // on fromValue.
                HTTPENDPOINT_DESCRIPTOR.index -> builder.httpEndpoint = InstanceMetadataEndpointState.fromValue(deserializeString())
                HTTPPUTRESPONSEHOPLIMIT_DESCRIPTOR.index -> builder.httpPutResponseHopLimit = deserializeInt()
                // HttpTokens has no enum mapping here, unlike HttpEndpoint, so its text is stored
                // unchanged.
                HTTPTOKENS_DESCRIPTOR.index -> builder.httpTokens = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
