/*
 * Reads an InstanceReusePolicy from an XML struct by scanning its child elements and filling a
 * builder, then builds the model once the struct ends. Only ReuseOnScaleIn is recognized, and
 * other elements are skipped.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.InstanceReusePolicy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeInstanceReusePolicyDocument(deserializer: Deserializer): InstanceReusePolicy {
    val builder = InstanceReusePolicy.Builder()
    val REUSEONSCALEIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("ReuseOnScaleIn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InstanceReusePolicy"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(REUSEONSCALEIN_DESCRIPTOR)
    }

    // findNextFieldIndex yields null once the struct is exhausted, which ends the loop. Unknown
    // elements are skipped so reading keeps moving forward. If ReuseOnScaleIn appears twice, the
    // last value wins.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                REUSEONSCALEIN_DESCRIPTOR.index -> builder.reuseOnScaleIn = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
