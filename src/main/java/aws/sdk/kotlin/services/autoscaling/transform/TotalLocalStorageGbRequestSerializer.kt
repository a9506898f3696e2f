/*
 * Binds serializeTotalLocalStorageGbRequestDocument to a value typed (Serializer,
 * TotalLocalStorageGbRequest) -> Unit, so it can be passed as a serializer function.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.TotalLocalStorageGbRequest
import aws.smithy.kotlin.runtime.serde.Serializer

internal val TotalLocalStorageGbRequestSerializer: (Serializer, TotalLocalStorageGbRequest) -> Unit = ::serializeTotalLocalStorageGbRequestDocument
