/*
 * Reads a RetentionTriggers structure from XML child tags. It walks the tags until the reader
 * returns none, fills the builder from the one tag it recognizes, and builds the result once the
 * input runs out.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.RetentionAction
import aws.sdk.kotlin.services.autoscaling.model.RetentionTriggers
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeRetentionTriggersDocument(reader: XmlTagReader): RetentionTriggers {
    val builder = RetentionTriggers.Builder()
    while (true) {
        // Running out of tags is the only way the loop ends; correctErrors runs just before build.
        val curr = reader.nextTag() ?: run { builder.correctErrors(); return builder.build() }
        when (curr.tagName) {
            "TerminateHookAbandon" -> {
                // Text that cannot be read, or that RetentionAction.fromValue rejects, becomes a
                // DeserializationException that carries the original failure.
                builder.terminateHookAbandon = curr
                    .tryData()
                    .mapCatching { RetentionAction.fromValue(it) }
                    .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.autoscaling#RetentionAction`)", it) }
            }
        }
        // Every tag, known or not, is dropped so the reader moves past its contents before the
        // next nextTag.
        curr.drop()
    }
}
