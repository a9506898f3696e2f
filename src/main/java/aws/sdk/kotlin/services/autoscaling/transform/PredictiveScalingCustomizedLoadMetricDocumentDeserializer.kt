/*
 * Reads a PredictiveScalingCustomizedLoadMetric from XML. It follows the same single-list shape as
 * the capacity-metric reader: every non-null MetricDataQueries entry is parsed by
 * deserializeMetricDataQueryDocument and gathered into a list. The list is assigned to the builder
 * before it is finalized.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MetricDataQuery
import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingCustomizedLoadMetric
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializePredictiveScalingCustomizedLoadMetricDocument(deserializer: Deserializer): PredictiveScalingCustomizedLoadMetric {
    val builder = PredictiveScalingCustomizedLoadMetric.Builder()
    val METRICDATAQUERIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("MetricDataQueries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("PredictiveScalingCustomizedLoadMetric"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(METRICDATAQUERIES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // deserializeList is called on the outer deserializer, and its lambda runs until
                // hasNextElement reports the end of the list. An empty list element therefore
                // yields an empty list, not an unset field.
                METRICDATAQUERIES_DESCRIPTOR.index -> builder.metricDataQueries = deserializer.deserializeList(METRICDATAQUERIES_DESCRIPTOR) {
                    val col0 = mutableListOf<MetricDataQuery>()
                    while (hasNextElement()) {
                        // A null entry is read and discarded, so the resulting list holds only the
                        // entries that had values.
                        if (nextHasValue()) {
                            col0.add(deserializeMetricDataQueryDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
