/*
 * Copies the text of a Metric child tag into a MetricCollectionType without parsing it. All other
 * tags are ignored, and the builder runs correctErrors before build.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.MetricCollectionType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeMetricCollectionTypeDocument(reader: XmlTagReader): MetricCollectionType {
    val builder = MetricCollectionType.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        // A repeated Metric tag overwrites the earlier value. The only failure comes from tryData
        // being unable to read the tag's data.
        if (curr.tagName == "Metric") builder.metric = curr.tryData()
            .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen255`)", it) }
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
