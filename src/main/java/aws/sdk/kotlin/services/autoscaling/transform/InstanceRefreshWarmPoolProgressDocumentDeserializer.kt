/*
 * Reads an XML InstanceRefreshWarmPoolProgress element into its model. It has the same two Int
 * children as the live-pool reader, InstancesToUpdate and PercentageComplete, and differs only in
 * its element name and target type. deserializeInstanceRefreshProgressDetailsDocument reaches it
 * for the WarmPoolProgress child. Unknown children are skipped and missing ones stay unset.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.InstanceRefreshWarmPoolProgress
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeInstanceRefreshWarmPoolProgressDocument(deserializer: Deserializer): InstanceRefreshWarmPoolProgress {
    val builder = InstanceRefreshWarmPoolProgress.Builder()
    val INSTANCESTOUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("InstancesToUpdate"))
    val PERCENTAGECOMPLETE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("PercentageComplete"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InstanceRefreshWarmPoolProgress"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(INSTANCESTOUPDATE_DESCRIPTOR)
        field(PERCENTAGECOMPLETE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                INSTANCESTOUPDATE_DESCRIPTOR.index -> builder.instancesToUpdate = deserializeInt()
                PERCENTAGECOMPLETE_DESCRIPTOR.index -> builder.percentageComplete = deserializeInt()
                // An element with neither child yields a builder with both counts unset, not zero,
                // because nothing is assigned before the loop ends.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
