/*
 * Writes a CustomizedMetricSpecification as a form-URL struct. It declares field descriptors named
 * after the wire keys, registers them in an object descriptor, then emits each non-null field,
 * passing the elements of the two list fields to their own document serializers. Null fields
 * produce no output.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.CustomizedMetricSpecification
import aws.sdk.kotlin.services.autoscaling.transform.serializeMetricDimensionDocument
import aws.sdk.kotlin.services.autoscaling.transform.serializeTargetTrackingMetricDataQueryDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCustomizedMetricSpecificationDocument(serializer: Serializer, input: CustomizedMetricSpecification) {
    // Descriptors are created on every call, and their FormUrlSerialName gives the key each value
    // is written under.
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Dimensions"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("MetricName"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Metrics"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Namespace"))
    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Period"))
    val STATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Statistic"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Unit"))
    // Registration order here is alphabetical; the emission order below differs and is the order
    // in which fields are written.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CustomizedMetricSpecification"))
        field(DIMENSIONS_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(METRICS_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(PERIOD_DESCRIPTOR)
        field(STATISTIC_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.metricName?.let { field(METRICNAME_DESCRIPTOR, it) }
        input.namespace?.let { field(NAMESPACE_DESCRIPTOR, it) }
        // A null list writes nothing, while a non-null list, even an empty one, opens a list field
        // and writes each element in order.
        if (input.dimensions != null) {
            listField(DIMENSIONS_DESCRIPTOR) {
                for (el0 in input.dimensions) {
                    // asSdkSerializable pairs the element with a function of shape (Serializer,
                    // element), here the extension serializeMetricDimensionDocument, so the list
                    // writer can call it for this element.
                    serializeSdkSerializable(asSdkSerializable(el0, Serializer::serializeMetricDimensionDocument))
                }
            }
        }
        input.statistic?.let { field(STATISTIC_DESCRIPTOR, it) }
        input.unit?.let { field(UNIT_DESCRIPTOR, it) }
        if (input.metrics != null) {
            listField(METRICS_DESCRIPTOR) {
                for (el0 in input.metrics) {
                    // Same adaptation, using a top-level function reference that takes the
                    // serializer as its first argument.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTargetTrackingMetricDataQueryDocument))
                }
            }
        }
        // Period is written last, although its descriptor was registered fifth.
        input.period?.let { field(PERIOD_DESCRIPTOR, it) }
    }
}
