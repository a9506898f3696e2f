/*
 * Collects InstanceCollection values from a wrapper element, sending each "member" child to
 * deserializeInstanceCollectionDocument and dropping other children.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.InstanceCollection
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

fun deserializeInstanceCollectionsShape(reader: XmlTagReader): List<InstanceCollection> {
    val result = mutableListOf<InstanceCollection>()
    do {
        val tag = reader.nextTag() ?: break
        when (tag.tagName) {
            "member" -> result.add(deserializeInstanceCollectionDocument(tag))
        }
        tag.drop()
    } while (true)
    // A wrapper with no member children yields an empty list, not null.
    return result
}
