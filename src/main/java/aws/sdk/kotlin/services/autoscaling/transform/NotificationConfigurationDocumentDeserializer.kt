/*
 * Turns a NotificationConfiguration XML element into a model object. Three string descriptors are
 * attached to an object descriptor, then a loop assigns each recognized child to the matching
 * builder property. Unknown children are skipped, and the builder is finalized before it is built.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.NotificationConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeNotificationConfigurationDocument(deserializer: Deserializer): NotificationConfiguration {
    val builder = NotificationConfiguration.Builder()
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AutoScalingGroupName"))
    val NOTIFICATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NotificationType"))
    val TOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TopicARN"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("NotificationConfiguration"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(NOTIFICATIONTYPE_DESCRIPTOR)
        field(TOPICARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each case matches the index a descriptor received when it was registered through
            // field(). A child named TopicARN is routed to topicArn this way. A child that does
            // not appear leaves its builder property unset.
            when (findNextFieldIndex()) {
                AUTOSCALINGGROUPNAME_DESCRIPTOR.index -> builder.autoScalingGroupName = deserializeString()
                NOTIFICATIONTYPE_DESCRIPTOR.index -> builder.notificationType = deserializeString()
                TOPICARN_DESCRIPTOR.index -> builder.topicArn = deserializeString()
                // A null index means the element's children are used up. This is the only exit
                // from the otherwise endless loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after every child has been consumed, so it acts on the complete set of values just
    // before build.
    builder.correctErrors()
    return builder.build()
}
