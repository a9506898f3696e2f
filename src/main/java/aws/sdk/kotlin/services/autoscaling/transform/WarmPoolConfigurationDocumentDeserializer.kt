/*
 * Reads a WarmPoolConfiguration from XML. Five field descriptors tell the deserializer which child
 * elements to expect, and a loop matches each element it finds to its descriptor and stores the
 * decoded value in a builder. The nested InstanceReusePolicy is read by
 * deserializeInstanceReusePolicyDocument using the same deserializer, and the two enum fields are
 * parsed from their string text. After the loop, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.WarmPoolConfiguration
import aws.sdk.kotlin.services.autoscaling.model.WarmPoolState
import aws.sdk.kotlin.services.autoscaling.model.WarmPoolStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun deserializeWarmPoolConfigurationDocument(deserializer: Deserializer): WarmPoolConfiguration {
    val builder = WarmPoolConfiguration.Builder()
    val INSTANCEREUSEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct,
            XmlSerialName("InstanceReusePolicy"))
    val MAXGROUPPREPAREDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer,
            XmlSerialName("MaxGroupPreparedCapacity"))
    val MINSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MinSize"))
    val POOLSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("PoolState"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("WarmPoolConfiguration"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(INSTANCEREUSEPOLICY_DESCRIPTOR)
        field(MAXGROUPPREPAREDCAPACITY_DESCRIPTOR)
        field(MINSIZE_DESCRIPTOR)
        field(POOLSTATE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    // Fields may arrive in any order, and each match sets one builder property; if an element is
    // repeated, the later value overwrites the earlier one.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                INSTANCEREUSEPOLICY_DESCRIPTOR.index ->
                    builder.instanceReusePolicy = deserializeInstanceReusePolicyDocument(deserializer)
                MAXGROUPPREPAREDCAPACITY_DESCRIPTOR.index -> builder.maxGroupPreparedCapacity = deserializeInt()
                MINSIZE_DESCRIPTOR.index -> builder.minSize = deserializeInt()
                POOLSTATE_DESCRIPTOR.index -> builder.poolState =
                        WarmPoolState.fromValue(deserializeString())
                STATUS_DESCRIPTOR.index -> builder.status = WarmPoolStatus.fromValue(deserializeString())
                // null ends the loop once no fields remain, and any element without a matching
                // descriptor is skipped by the else branch.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called only after the whole struct has been read, so it sees every value the loop set before
    // build runs.
    builder.correctErrors()
    return builder.build()
}
