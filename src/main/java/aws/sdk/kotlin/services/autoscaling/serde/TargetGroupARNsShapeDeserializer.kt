/*
 * Reads an XML list of target group ARN strings, collecting each "member" child's text in document
 * order and ignoring other child tags.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.smithy.kotlin.runtime.serde.getOrDeserializeErr
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeTargetGroupARNsShape(reader: XmlTagReader): List<String> {
    val result = mutableListOf<String>()
    while (true) {
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "member" -> {
                val el = curr.tryData()
                    .getOrDeserializeErr { "expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen511`)" }
                result.add(el)
            }
        }
        // Every child is dropped, matched or not, so the reader moves past it before the next
        // nextTag call.
        curr.drop()
    }
    return result
}
