/*
 * Encodes a PredefinedMetricSpecification as a form-url struct on a Serializer passed in by the
 * caller. Its two members, PredefinedMetricType and ResourceLabel, are both written as strings.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PredefinedMetricSpecification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePredefinedMetricSpecificationDocument(serializer: Serializer, input: PredefinedMetricSpecification) {
    val PREDEFINEDMETRICTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("PredefinedMetricType"))
    val RESOURCELABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ResourceLabel"))
    // The object descriptor carries the struct's form-url name and registers both field
    // descriptors, and serializeStruct works from that set.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PredefinedMetricSpecification"))
        field(PREDEFINEDMETRICTYPE_DESCRIPTOR)
        field(RESOURCELABEL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is written only if it is non-null. For example, a spec with only
        // predefinedMetricType set produces a single PredefinedMetricType entry and no
        // ResourceLabel.
        input.predefinedMetricType?.let { field(PREDEFINEDMETRICTYPE_DESCRIPTOR, it) }
        input.resourceLabel?.let { field(RESOURCELABEL_DESCRIPTOR, it) }
    }
}
