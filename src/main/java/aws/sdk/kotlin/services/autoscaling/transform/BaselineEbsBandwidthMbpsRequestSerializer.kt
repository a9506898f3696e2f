/*
 * Binds serializeBaselineEbsBandwidthMbpsRequestDocument to a value typed (Serializer,
 * BaselineEbsBandwidthMbpsRequest) -> Unit, so it can be passed as a serializer function.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BaselineEbsBandwidthMbpsRequest
import aws.smithy.kotlin.runtime.serde.Serializer

internal val BaselineEbsBandwidthMbpsRequestSerializer: (Serializer, BaselineEbsBandwidthMbpsRequest) -> Unit = ::serializeBaselineEbsBandwidthMbpsRequestDocument
