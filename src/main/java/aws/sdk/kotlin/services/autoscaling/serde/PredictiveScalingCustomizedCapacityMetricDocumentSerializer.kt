/*
 * Writes a PredictiveScalingCustomizedCapacityMetric as a form-url struct with a single list
 * field, MetricDataQueries. Each element is delegated to serializeMetricDataQueryDocument from the
 * transform package.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingCustomizedCapacityMetric
import aws.sdk.kotlin.services.autoscaling.transform.serializeMetricDataQueryDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePredictiveScalingCustomizedCapacityMetricDocument(serializer: Serializer, input: PredictiveScalingCustomizedCapacityMetric) {
    val METRICDATAQUERIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("MetricDataQueries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PredictiveScalingCustomizedCapacityMetric"))
        field(METRICDATAQUERIES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When metricDataQueries is null, the struct is written with no fields. An empty non-null
        // list still calls listField with no elements.
        if (input.metricDataQueries != null) {
            listField(METRICDATAQUERIES_DESCRIPTOR) {
                for (el0 in input.metricDataQueries) {
                    // The extension function reference fits the (Serializer, element) shape that
                    // asSdkSerializable takes.
                    serializeSdkSerializable(asSdkSerializable(el0, Serializer::serializeMetricDataQueryDocument))
                }
            }
        }
    }
}
