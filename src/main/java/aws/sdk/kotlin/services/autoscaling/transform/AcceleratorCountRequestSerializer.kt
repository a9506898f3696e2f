/*
 * Binds serializeAcceleratorCountRequestDocument to a value typed (Serializer,
 * AcceleratorCountRequest) -> Unit, so it can be passed as a serializer function.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AcceleratorCountRequest
import aws.smithy.kotlin.runtime.serde.Serializer

internal val AcceleratorCountRequestSerializer: (Serializer, AcceleratorCountRequest) -> Unit = ::serializeAcceleratorCountRequestDocument
