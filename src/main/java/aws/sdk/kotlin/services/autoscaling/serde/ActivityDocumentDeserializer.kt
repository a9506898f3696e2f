/*
 * Builds one Activity from the child tags of an XML element. It reads tags in document order,
 * assigns each recognised one to the Builder and builds at the end. Tags with other names are
 * ignored, and a missing tag leaves its field null.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.Activity
import aws.smithy.kotlin.runtime.serde.getOrDeserializeErr
import aws.smithy.kotlin.runtime.serde.parseInt
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeActivityDocument(reader: XmlTagReader): Activity {
    val builder = Activity.Builder()
    while (true) {
        // nextTag returns null once the element's children are exhausted, which ends the loop.
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "ActivityId" -> builder.activityId = curr.tryData().getOrDeserializeErr { "expected (string)" }
            "AutoScalingGroupARN" -> builder.autoScalingGroupArn = curr.tryData().getOrDeserializeErr { "expected (string)" }
            "AutoScalingGroupName" -> builder.autoScalingGroupName = curr.tryData().getOrDeserializeErr { "expected (string)" }
            "AutoScalingGroupState" -> builder.autoScalingGroupState = curr.tryData().getOrDeserializeErr { "expected (string)" }
            "Cause" -> builder.cause = curr.tryData().getOrDeserializeErr { "expected (string)" }
            "Description" -> builder.description = curr.tryData().getOrDeserializeErr { "expected (string)" }
            "Details" -> builder.details = curr.tryData().getOrDeserializeErr { "expected (string)" }
            "EndTime" -> builder.endTime = curr.tryData().mapCatching { Instant.fromIso8601(it) }
                .getOrDeserializeErr { "expected (timestamp)" }
            "Progress" -> builder.progress = curr.tryData().parseInt().getOrDeserializeErr { "expected (integer)" }
            "StartTime" -> builder.startTime = curr.tryData().mapCatching { Instant.fromIso8601(it) }
                .getOrDeserializeErr { "expected (timestamp)" }
            "StatusCode" -> builder.statusCode = curr.tryData().getOrDeserializeErr { "expected (string)" }
            "StatusMessage" -> builder.statusMessage = curr.tryData().getOrDeserializeErr { "expected (string)" }
        }
        // Dropping the child before the next read keeps the reader at the next sibling even when
        // the child was not read in full.
        curr.drop()
    }
    // Its return value is not used; build then runs on the same builder.
    builder.correctErrors()
    return builder.build()
}
