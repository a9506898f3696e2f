/*
 * Reads a PredictiveScalingCustomizedCapacityMetric from XML child tags, parsing only
 * MetricDataQueries into the builder.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingCustomizedCapacityMetric
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializePredictiveScalingCustomizedCapacityMetricDocument(reader: XmlTagReader): PredictiveScalingCustomizedCapacityMetric {
    val builder = PredictiveScalingCustomizedCapacityMetric.Builder()

    while (true) {
        val curr = reader.nextTag() ?: break
        if (curr.tagName == "MetricDataQueries") {
            builder.metricDataQueries = deserializeMetricDataQueriesShape(curr)
        }
        // Every tag is dropped after handling, so unknown tags are skipped and the loop moves on
        // to the next one.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
