/*
 * Binds serializeNetworkInterfaceCountRequestDocument to a value typed (Serializer,
 * NetworkInterfaceCountRequest) -> Unit, so it can be passed as a serializer function.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.NetworkInterfaceCountRequest
import aws.smithy.kotlin.runtime.serde.Serializer

internal val NetworkInterfaceCountRequestSerializer: (Serializer, NetworkInterfaceCountRequest) -> Unit = ::serializeNetworkInterfaceCountRequestDocument
