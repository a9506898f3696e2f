/*
 * Writes a TrafficSourceIdentifier as form-url fields. Identifier is written before Type, and each
 * is emitted only when non-null. The object carries a form serial name but no XML namespace trait.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.TrafficSourceIdentifier
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTrafficSourceIdentifierDocument(serializer: Serializer, input: TrafficSourceIdentifier) {
    val IDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Identifier"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("TrafficSourceIdentifier"))
        field(IDENTIFIER_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null identifier or type produces no pair at all, rather than an empty value.
        input.identifier?.let { field(IDENTIFIER_DESCRIPTOR, it) }
        input.type?.let { field(TYPE_DESCRIPTOR, it) }
    }
}
