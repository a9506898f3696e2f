/*
 * Reads RollbackDetails from an XML element: two integers, a reason string, a start timestamp and
 * a nested progress-details structure. Each recognized child goes to a typed read and a builder
 * assignment inside a descriptor-indexed loop. The timestamp is parsed from text, and the builder
 * is finalized after all children are read.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.RollbackDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeRollbackDetailsDocument(deserializer: Deserializer): RollbackDetails {
    val builder = RollbackDetails.Builder()
    val INSTANCESTOUPDATEONROLLBACK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("InstancesToUpdateOnRollback"))
    val PERCENTAGECOMPLETEONROLLBACK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("PercentageCompleteOnRollback"))
    val PROGRESSDETAILSONROLLBACK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ProgressDetailsOnRollback"))
    val ROLLBACKREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("RollbackReason"))
    val ROLLBACKSTARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("RollbackStartTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("RollbackDetails"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(INSTANCESTOUPDATEONROLLBACK_DESCRIPTOR)
        field(PERCENTAGECOMPLETEONROLLBACK_DESCRIPTOR)
        field(PROGRESSDETAILSONROLLBACK_DESCRIPTOR)
        field(ROLLBACKREASON_DESCRIPTOR)
        field(ROLLBACKSTARTTIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                INSTANCESTOUPDATEONROLLBACK_DESCRIPTOR.index -> builder.instancesToUpdateOnRollback = deserializeInt()
                PERCENTAGECOMPLETEONROLLBACK_DESCRIPTOR.index -> builder.percentageCompleteOnRollback = deserializeInt()
                // The nested element is handed to
                // deserializeInstanceRefreshProgressDetailsDocument, which reads its own children.
                // This loop then continues with the next sibling of ProgressDetailsOnRollback.
                PROGRESSDETAILSONROLLBACK_DESCRIPTOR.index -> builder.progressDetailsOnRollback = deserializeInstanceRefreshProgressDetailsDocument(deserializer)
                ROLLBACKREASON_DESCRIPTOR.index -> builder.rollbackReason = deserializeString()
                // The timestamp arrives as text and is parsed with Instant.fromIso8601. A value
                // that is not valid ISO 8601 throws, which aborts the whole deserialization, so
                // one bad timestamp fails the entire RollbackDetails.
                ROLLBACKSTARTTIME_DESCRIPTOR.index -> builder.rollbackStartTime = Instant.fromIso8601(deserializeString())
                // Reached when no further child exists. For an empty element every property stays
                // unset before correctErrors runs.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
