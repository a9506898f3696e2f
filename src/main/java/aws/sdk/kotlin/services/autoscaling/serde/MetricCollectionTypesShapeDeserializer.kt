/*
 * Collects every child tag named member into a list of MetricCollectionType, in document order,
 * reading each one with deserializeMetricCollectionTypeDocument. Other tags are skipped, and an
 * element with no members yields an empty list.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.MetricCollectionType
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

fun deserializeMetricCollectionTypesShape(reader: XmlTagReader): List<MetricCollectionType> {
    val results = mutableListOf<MetricCollectionType>()
    while (true) {
        val curr = reader.nextTag() ?: break
        if (curr.tagName == "member") {
            val el = deserializeMetricCollectionTypeDocument(curr)
            results.add(el)
        }
        curr.drop()
    }
    return results
}
