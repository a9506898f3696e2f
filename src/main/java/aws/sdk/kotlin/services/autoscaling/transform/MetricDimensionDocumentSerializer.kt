/*
 * Writes a MetricDimension as a form-url encoded structure named MetricDimension, with Name
 * written before Value.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MetricDimension
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

private val METRICDIMENSION_VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Value"))

private val METRICDIMENSION_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Name"))
internal fun Serializer.serializeMetricDimensionDocument(input: MetricDimension) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("MetricDimension"))
        field(METRICDIMENSION_NAME_DESCRIPTOR)
        field(METRICDIMENSION_VALUE_DESCRIPTOR)
    }
    // Each property is written only when it is non-null. A dimension with a name but no value
    // produces just the Name field, and one with neither produces an empty structure.
    serializeStruct(OBJ_DESCRIPTOR) {
        input.name?.let { field(METRICDIMENSION_NAME_DESCRIPTOR, it) }
        input.value?.let { field(METRICDIMENSION_VALUE_DESCRIPTOR, it) }
    }
}
