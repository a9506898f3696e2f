/*
 * Writes a RetentionTriggers value into a Serializer supplied by the caller, as a struct named
 * RetentionTriggers with one enum field.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.RetentionTriggers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeRetentionTriggersDocument(serializer: Serializer, input: RetentionTriggers) {
    // The enum goes out as its string value under the key TerminateHookAbandon.
    val TERMINATEHOOKABANDON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("TerminateHookAbandon"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("RetentionTriggers"))
        field(TERMINATEHOOKABANDON_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When terminateHookAbandon is null, no field is written and the struct stays empty.
        input.terminateHookAbandon?.let { field(TERMINATEHOOKABANDON_DESCRIPTOR, it.value) }
    }
}
