/*
 * Reads a LoadBalancerState element from an Auto Scaling XML response into its model. The function
 * declares a descriptor for each child element and registers them on an object descriptor that
 * carries the element name and namespace. It then walks the children, matches each one by index,
 * and copies its string into the builder before building.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.LoadBalancerState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeLoadBalancerStateDocument(deserializer: Deserializer): LoadBalancerState {
    val builder = LoadBalancerState.Builder()
    val loadBalancerNameDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LoadBalancerName"))
    val stateDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("State"))

    val descriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("LoadBalancerState"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(loadBalancerNameDescriptor)
        field(stateDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            // findNextFieldIndex returns null once the element's children are exhausted, which
            // ends the loop. Unrecognised children are skipped, so an extra element leaves the
            // builder untouched.
            when (findNextFieldIndex()) {
                loadBalancerNameDescriptor.index -> builder.loadBalancerName = deserializeString()
                stateDescriptor.index -> builder.state = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
