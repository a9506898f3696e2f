/*
 * Reads an XML InstanceRefreshProgressDetails element, which holds two nested structures.
 * LivePoolProgress goes to deserializeInstanceRefreshLivePoolProgressDocument and WarmPoolProgress
 * to deserializeInstanceRefreshWarmPoolProgressDocument. Both nested readers share this
 * deserializer, so each consumes its child in place and control returns here for the next sibling.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.InstanceRefreshProgressDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeInstanceRefreshProgressDetailsDocument(deserializer: Deserializer): InstanceRefreshProgressDetails {
    val builder = InstanceRefreshProgressDetails.Builder()
    val LIVEPOOLPROGRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("LivePoolProgress"))
    val WARMPOOLPROGRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("WarmPoolProgress"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InstanceRefreshProgressDetails"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(LIVEPOOLPROGRESS_DESCRIPTOR)
        field(WARMPOOLPROGRESS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LIVEPOOLPROGRESS_DESCRIPTOR.index -> builder.livePoolProgress = deserializeInstanceRefreshLivePoolProgressDocument(deserializer)
                WARMPOOLPROGRESS_DESCRIPTOR.index -> builder.warmPoolProgress = deserializeInstanceRefreshWarmPoolProgressDocument(deserializer)
                // Either pool entry may be missing; for example, a response carrying only
                // LivePoolProgress leaves warmPoolProgress unset. Unknown children are skipped by
                // the else branch.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
