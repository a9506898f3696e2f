/*
 * Reads an XML list of strings by walking the children of the given reader and collecting the text
 * of each member element, in document order.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.smithy.kotlin.runtime.serde.getOrDeserializeErr
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeTerminationPoliciesShape(reader: XmlTagReader): List<String> {
    val result = mutableListOf<String>()
    while (true) {
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "member" -> {
                // If tryData fails, getOrDeserializeErr throws with the given message, which ends
                // the whole list read.
                val el = curr.tryData()
                    .getOrDeserializeErr { "expected (string: termination policy name)" }
                result.add(el)
            }
        }
        // Every child, whether matched or not, is dropped before the next nextTag so the reader
        // moves past it. Children with other tag names are therefore ignored.
        curr.drop()
    }
    return result
}
