/*
 * Binds serializeVCpuCountRequestDocument to a value typed (Serializer, VCpuCountRequest) -> Unit,
 * so it can be passed as a serializer function.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.VCpuCountRequest
import aws.smithy.kotlin.runtime.serde.Serializer

internal val VCpuCountRequestSerializer: (Serializer, VCpuCountRequest) -> Unit = ::serializeVCpuCountRequestDocument
