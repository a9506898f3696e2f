/*
 * Reads an XML list of metric data queries, passing each "member" child to the single-query
 * document deserializer and returning the results in document order; other child tags are skipped.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.TargetTrackingMetricDataQuery
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializeTargetTrackingMetricDataQueriesShape(reader: XmlTagReader): List<TargetTrackingMetricDataQuery> {
    val result = mutableListOf<TargetTrackingMetricDataQuery>()
    while (true) {
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "member" -> {
                val el = deserializeTargetTrackingMetricDataQueryDocument(curr)
                result.add(el)
            }
        }
        curr.drop()
    }
    return result
}
