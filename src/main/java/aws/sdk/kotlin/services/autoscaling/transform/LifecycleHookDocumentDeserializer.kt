/*
 * Reads a LifecycleHook from its XML element into a builder. Nine descriptors are registered on
 * one object descriptor: two integer timeouts and seven strings. A loop then matches each child
 * element by index, decodes it with the reader for its kind and stores it. When no child remains,
 * the builder is corrected and built.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.LifecycleHook
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeLifecycleHookDocument(deserializer: Deserializer): LifecycleHook {
    val builder = LifecycleHook.Builder()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AutoScalingGroupName"))
    val DEFAULTRESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("DefaultResult"))
    // GlobalTimeout and HeartbeatTimeout are the only integer fields here and are read with
    // deserializeInt; every other field is read as a string.
    val GLOBALTIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("GlobalTimeout"))
    val HEARTBEATTIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("HeartbeatTimeout"))
    val LIFECYCLEHOOKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LifecycleHookName"))
    val LIFECYCLETRANSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LifecycleTransition"))
    val NOTIFICATIONMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NotificationMetadata"))
    // The XML names NotificationTargetARN and RoleARN differ in case from the builder properties
    // notificationTargetArn and roleArn that they fill. The when branches below are what map one
    // to the other.
    val NOTIFICATIONTARGETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NotificationTargetARN"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("RoleARN"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("LifecycleHook"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(DEFAULTRESULT_DESCRIPTOR)
        field(GLOBALTIMEOUT_DESCRIPTOR)
        field(HEARTBEATTIMEOUT_DESCRIPTOR)
        field(LIFECYCLEHOOKNAME_DESCRIPTOR)
        field(LIFECYCLETRANSITION_DESCRIPTOR)
        field(NOTIFICATIONMETADATA_DESCRIPTOR)
        field(NOTIFICATIONTARGETARN_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
    }

    // Fields are matched by index, so document order does not matter. A child appearing twice
    // keeps the last value, unknown children are consumed by skipValue, and findNextFieldIndex
    // returning null stops the loop. Fields absent from the XML stay unset on the builder; for
    // example, a hook without NotificationMetadata leaves notificationMetadata unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                AUTOSCALINGGROUPNAME_DESCRIPTOR.index -> builder.autoScalingGroupName = deserializeString()
                DEFAULTRESULT_DESCRIPTOR.index -> builder.defaultResult = deserializeString()
                GLOBALTIMEOUT_DESCRIPTOR.index -> builder.globalTimeout = deserializeInt()
                HEARTBEATTIMEOUT_DESCRIPTOR.index -> builder.heartbeatTimeout = deserializeInt()
                LIFECYCLEHOOKNAME_DESCRIPTOR.index -> builder.lifecycleHookName = deserializeString()
                LIFECYCLETRANSITION_DESCRIPTOR.index -> builder.lifecycleTransition = deserializeString()
                NOTIFICATIONMETADATA_DESCRIPTOR.index -> builder.notificationMetadata = deserializeString()
                NOTIFICATIONTARGETARN_DESCRIPTOR.index -> builder.notificationTargetArn = deserializeString()
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
