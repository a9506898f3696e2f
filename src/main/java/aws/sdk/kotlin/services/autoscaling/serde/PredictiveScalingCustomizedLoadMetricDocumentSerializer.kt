/*
 * Serializes a PredictiveScalingCustomizedLoadMetric, whose only member is a list of metric data
 * queries. Each element is handed to serializeMetricDataQueryDocument from the transform package,
 * so this function only manages the list wrapper.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingCustomizedLoadMetric
import aws.sdk.kotlin.services.autoscaling.transform.serializeMetricDataQueryDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePredictiveScalingCustomizedLoadMetricDocument(serializer: Serializer, input: PredictiveScalingCustomizedLoadMetric) {
    val METRICDATAQUERIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("MetricDataQueries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PredictiveScalingCustomizedLoadMetric"))
        field(METRICDATAQUERIES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list writes no MetricDataQueries entry, while an empty list still opens listField
        // with no elements in it.
        if (input.metricDataQueries != null) {
            listField(METRICDATAQUERIES_DESCRIPTOR) {
                for (el0 in input.metricDataQueries) {
                    // asSdkSerializable pairs each query with its serializer function, so
                    // serializeSdkSerializable can write it with the current Serializer. Elements
                    // are written in list order.
                    serializeSdkSerializable(asSdkSerializable(el0, Serializer::serializeMetricDataQueryDocument))
                }
            }
        }
    }
}
