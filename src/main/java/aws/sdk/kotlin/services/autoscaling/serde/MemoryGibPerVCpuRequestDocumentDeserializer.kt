/*
 * Reads the child tags of an XML element into a MemoryGibPerVCpuRequest through its builder. Min
 * and Max are parsed as doubles, and correctErrors runs on the builder before build.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.MemoryGiBPerVCpuRequest as MemoryGibPerVCpuRequest
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseDouble
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeMemoryGibPerVCpuRequestDocument(reader: XmlTagReader): MemoryGibPerVCpuRequest {
    val builder = MemoryGibPerVCpuRequest.Builder()
    while (true) {
        // The loop ends when nextTag returns null, meaning no child tags remain. Tags other than
        // Min or Max are only dropped, and a repeated Min or Max overwrites the earlier value.
        val curr = reader.nextTag() ?: break
        when {
            curr.tagName == "Min" -> builder.min = curr.tryData().parseDouble()
                .getOrElse { throw DeserializationException("expected (double: `com.amazonaws.autoscaling#NullablePositiveDouble`)", it) }
            curr.tagName == "Max" -> builder.max = curr.tryData().parseDouble()
                .getOrElse { throw DeserializationException("expected (double: `com.amazonaws.autoscaling#NullablePositiveDouble`)", it) }
        }
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
