/*
 * Reads the child tags of an XML element into a MemoryMibRequest through its builder. Min and Max
 * are parsed as integers, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.MemoryMiBRequest as MemoryMibRequest
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseInt
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeMemoryMibRequestDocument(reader: XmlTagReader): MemoryMibRequest {
    val builder = MemoryMibRequest.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        when {
            // Text that does not parse as an integer fails the whole read with a
            // DeserializationException, which keeps the parse error as its cause.
            curr.tagName == "Min" -> builder.min = curr.tryData().parseInt()
                .getOrElse { throw DeserializationException("expected (integer: `com.amazonaws.autoscaling#NullablePositiveInteger`)", it) }
            curr.tagName == "Max" -> builder.max = curr.tryData().parseInt()
                .getOrElse { throw DeserializationException("expected (integer: `com.amazonaws.autoscaling#NullablePositiveInteger`)", it) }
        }
        // Every tag is dropped, whether or not it matched, so unknown tags are passed over.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
