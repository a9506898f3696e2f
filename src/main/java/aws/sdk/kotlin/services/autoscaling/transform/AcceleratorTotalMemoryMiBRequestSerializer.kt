/*
 * Binds serializeAcceleratorTotalMemoryMiBRequestDocument to a value typed (Serializer,
 * AcceleratorTotalMemoryMiBRequest) -> Unit, so it can be passed as a serializer function.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AcceleratorTotalMemoryMiBRequest
import aws.smithy.kotlin.runtime.serde.Serializer

internal val AcceleratorTotalMemoryMiBRequestSerializer: (Serializer, AcceleratorTotalMemoryMiBRequest) -> Unit = ::serializeAcceleratorTotalMemoryMiBRequestDocument
