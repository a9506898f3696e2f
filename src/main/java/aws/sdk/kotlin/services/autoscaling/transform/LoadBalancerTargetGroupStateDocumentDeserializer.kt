/*
 * Parses a LoadBalancerTargetGroupState XML element into its model object. Two string field
 * descriptors, one for the target group ARN and one for the state, are attached to an object
 * descriptor carrying the element name and namespace. The struct loop then copies each matched
 * child into the builder, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.LoadBalancerTargetGroupState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeLoadBalancerTargetGroupStateDocument(deserializer: Deserializer): LoadBalancerTargetGroupState {
    val builder = LoadBalancerTargetGroupState.Builder()
    // The XML name is LoadBalancerTargetGroupARN in upper case while the builder property uses
    // Arn, so the descriptor, not the property name, has to match the wire element.
    val loadBalancerTargetGroupArnDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LoadBalancerTargetGroupARN"))
    val stateDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("State"))

    val descriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("LoadBalancerTargetGroupState"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(loadBalancerTargetGroupArnDescriptor)
        field(stateDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                loadBalancerTargetGroupArnDescriptor.index -> builder.loadBalancerTargetGroupArn = deserializeString()
                stateDescriptor.index -> builder.state = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
