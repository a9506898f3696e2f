/*
 * Binds serializeNetworkBandwidthGbpsRequestDocument to a value typed (Serializer,
 * NetworkBandwidthGbpsRequest) -> Unit, so it can be passed as a serializer function.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.NetworkBandwidthGbpsRequest
import aws.smithy.kotlin.runtime.serde.Serializer

internal val NetworkBandwidthGbpsRequestSerializer: (Serializer, NetworkBandwidthGbpsRequest) -> Unit = ::serializeNetworkBandwidthGbpsRequestDocument
