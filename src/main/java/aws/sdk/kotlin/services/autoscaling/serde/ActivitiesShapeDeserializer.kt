/*
 * Reads a list of Activity values from XML: each child tag named member is parsed by
 * deserializeActivityDocument, and others are skipped.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.Activity
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializeActivitiesShape(reader: XmlTagReader): List<Activity> {
    val result = mutableListOf<Activity>()
    while (true) {
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "member" -> result.add(deserializeActivityDocument(curr))
        }
        // drop skips whatever of the child was not consumed, so the next nextTag starts at the
        // following sibling.
        curr.drop()
    }
    return result
}
