/*
 * Writes an InstanceMonitoring value into a caller-supplied Serializer as a form-url struct with
 * one Boolean member, Enabled. The field and object descriptors are rebuilt on every call.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.InstanceMonitoring
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeInstanceMonitoringDocument(serializer: Serializer, input: InstanceMonitoring) {
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("Enabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("InstanceMonitoring"))
        field(ENABLED_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When enabled is null, no Enabled pair is written at all, so the struct is emitted with
        // no members.
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
    }
}
