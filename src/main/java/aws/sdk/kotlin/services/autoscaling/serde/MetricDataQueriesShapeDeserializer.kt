/*
 * Collects each member child tag into a list of MetricDataQuery, in document order, using
 * deserializeMetricDataQueryDocument. Non-member tags are skipped.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.MetricDataQuery
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

fun deserializeMetricDataQueriesShape(reader: XmlTagReader): List<MetricDataQuery> {
    val results = mutableListOf<MetricDataQuery>()
    while (true) {
        val curr = reader.nextTag() ?: break
        if (curr.tagName == "member") {
            // The member tag itself is handed over as the reader, so the nested call reads only
            // that member's children.
            val el = deserializeMetricDataQueryDocument(curr)
            results.add(el)
        }
        curr.drop()
    }
    return results
}
