/*
 * Builds one LaunchTemplateOverrides from the child tags of an XML element, taken in any order,
 * and copies each recognised tag into a builder. String fields come from the tag text, and the two
 * nested structures go to their own deserializers with the child tag as the reader.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateOverrides
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

public fun deserializeLaunchTemplateOverridesDocument(reader: XmlTagReader): LaunchTemplateOverrides {
    val builder = LaunchTemplateOverrides.Builder()
    while (true) {
        // A null from nextTag means the element has no more children, and that is the only way out
        // of the loop.
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "InstanceType" -> {
                // If a tag's text cannot be read, the whole structure fails with a
                // DeserializationException that keeps the original cause.
                builder.instanceType = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen255`)", it) }
            }
            "WeightedCapacity" -> {
                builder.weightedCapacity = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen32`)", it) }
            }
            "LaunchTemplateSpecification" -> {
                builder.launchTemplateSpecification = deserializeLaunchTemplateSpecificationDocument(curr)
            }
            "InstanceRequirements" -> {
                builder.instanceRequirements = deserializeInstanceRequirementsDocument(curr)
            }
            "ImageId" -> {
                builder.imageId = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#ImageId`)", it) }
            }
        }
        // Each child is dropped whether it matched or not, which skips any unread content so the
        // next nextTag starts at a sibling; unknown tags are ignored this way.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
