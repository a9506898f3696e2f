/*
 * Collects TrafficSourceState values in document order by passing each member child's reader to
 * deserializeTrafficSourceStateDocument. Other children are dropped unread.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.TrafficSourceState
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializeTrafficSourceStatesShape(reader: XmlTagReader): List<TrafficSourceState> {
    val result = mutableListOf<TrafficSourceState>()
    while (true) {
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "member" -> result.add(deserializeTrafficSourceStateDocument(curr))
        }
        curr.drop()
    }
    return result
}
