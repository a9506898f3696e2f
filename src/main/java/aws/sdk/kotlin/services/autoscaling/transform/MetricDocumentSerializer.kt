/*
 * Writes an Auto Scaling Metric as a form-URL-encoded structure. Only the non-null Namespace,
 * MetricName and Dimensions members are emitted, and each dimension is handed to
 * serializeMetricDimensionDocument. The field descriptors are rebuilt on every call and are used
 * both to declare the object and to write each field.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Metric
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMetricDocument(serializer: Serializer, input: Metric) {
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Dimensions"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("MetricName"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Namespace"))
    // FormUrlSerialName on the object and on each field supplies the key names that the form-URL
    // serializer writes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("Metric"))
        field(DIMENSIONS_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is left out of the output entirely rather than written as an empty value.
        input.namespace?.let { field(NAMESPACE_DESCRIPTOR, it) }
        input.metricName?.let { field(METRICNAME_DESCRIPTOR, it) }
        if (input.dimensions != null) {
            listField(DIMENSIONS_DESCRIPTOR) {
                for (el0 in input.dimensions) {
                    // Each dimension goes through serializeMetricDimensionDocument in list order,
                    // so an empty list still opens the Dimensions list but writes no entries.
                    serializeSdkSerializable(asSdkSerializable(el0, Serializer::serializeMetricDimensionDocument))
                }
            }
        }
    }
}
