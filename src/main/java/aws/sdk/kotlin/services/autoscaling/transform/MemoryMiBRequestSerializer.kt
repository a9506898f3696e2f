/*
 * Binds serializeMemoryMibRequestDocument, imported from the serde package, to a value typed
 * (Serializer, MemoryMiBRequest) -> Unit, so it can be passed as a serializer function.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MemoryMiBRequest
import aws.sdk.kotlin.services.autoscaling.serde.serializeMemoryMibRequestDocument
import aws.smithy.kotlin.runtime.serde.Serializer

internal val MemoryMiBRequestSerializer: (Serializer, MemoryMiBRequest) -> Unit = ::serializeMemoryMibRequestDocument
