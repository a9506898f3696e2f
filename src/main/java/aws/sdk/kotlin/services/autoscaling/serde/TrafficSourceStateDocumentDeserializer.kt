/*
 * Builds a TrafficSourceState from the children of one XML element. TrafficSource, State,
 * Identifier and Type are read as strings, other tags are ignored, and correctErrors runs before
 * build.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.TrafficSourceState
import aws.smithy.kotlin.runtime.serde.getOrDeserializeErr
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeTrafficSourceStateDocument(reader: XmlTagReader): TrafficSourceState {
    val builder = TrafficSourceState.Builder()
    while (true) {
        // nextTag returns null once the element's children are exhausted, which ends the loop.
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "TrafficSource" -> builder.trafficSource = curr.tryData().getOrDeserializeErr { "expected (string: TrafficSource)" }
            "State" -> builder.state = curr.tryData().getOrDeserializeErr { "expected (string: State)" }
            "Identifier" -> builder.identifier = curr.tryData().getOrDeserializeErr { "expected (string: Identifier)" }
            "Type" -> builder.type = curr.tryData().getOrDeserializeErr { "expected (string: Type)" }
        }
        // Dropping each child keeps the reader at the next sibling. If a tag appears twice, the
        // later value overwrites the earlier one.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
