/*
 * Reads a PredictiveScalingCustomizedLoadMetric from XML, parsing MetricDataQueries and dropping
 * every other tag unread.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingCustomizedLoadMetric
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializePredictiveScalingCustomizedLoadMetricDocument(reader: XmlTagReader): PredictiveScalingCustomizedLoadMetric {
    val builder = PredictiveScalingCustomizedLoadMetric.Builder()

    while (true) {
        val curr = reader.nextTag() ?: break
        if (curr.tagName == "MetricDataQueries") {
            builder.metricDataQueries = deserializeMetricDataQueriesShape(curr)
        }
        curr.drop()
    }
    // correctErrors runs before build, even when no matching tag was found.
    builder.correctErrors()
    return builder.build()
}
