/*
 * Reads an Alarm from an XML Deserializer, matching AlarmARN and AlarmName children by descriptor
 * index into string properties of the builder. It then runs correctErrors and build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Alarm
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeAlarmDocument(deserializer: Deserializer): Alarm {
    val builder = Alarm.Builder()
    val ALARMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AlarmARN"))
    val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AlarmName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Alarm"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(ALARMARN_DESCRIPTOR)
        field(ALARMNAME_DESCRIPTOR)
    }

    // The struct is read in a loop until findNextFieldIndex returns null. Unknown children are
    // passed to skipValue, so extra elements do not stop the parse.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A repeated AlarmARN or AlarmName child overwrites the value read earlier.
                ALARMARN_DESCRIPTOR.index -> builder.alarmArn = deserializeString()
                ALARMNAME_DESCRIPTOR.index -> builder.alarmName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every child has been read, even when neither field was present.
    builder.correctErrors()
    return builder.build()
}
