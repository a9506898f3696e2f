package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateOverrides
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

/**
 * Reads child elements of the current tag until nextTag returns null; unknown tag names match no
 * branch and are skipped, and a repeated tag overwrites the earlier value.
 */
public fun deserializeLaunchTemplateOverridesDocument(reader: XmlTagReader): LaunchTemplateOverrides {
    val builder = LaunchTemplateOverrides.Builder()
    while (true) {
        val curr0 = reader.nextTag() ?: break
        when (curr0.tagName) {
            ("InstanceType") /* instanceType com.amazonaws.autoscaling#XmlStringMaxLen255 (shape: kotlin.String) */ -> {
                builder.instanceType = curr0.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen255`)", it) }
            }
            ("WeightedCapacity") /* weightedCapacity com.amazonaws.autoscaling#XmlStringMaxLen32 (shape: kotlin.String) */ -> {
                builder.weightedCapacity = curr0.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen32`)", it) }
            }
            ("LaunchTemplateSpecification") /* launchTemplateSpecification com.amazonaws.autoscaling#LaunchTemplateSpecification (shape: aws.sdk.kotlin.services.autoscaling.model#LaunchTemplateSpecification) */ -> {
                builder.launchTemplateSpecification = deserializeLaunchTemplateSpecificationDocument(curr0)
            }
            ("InstanceRequirements") /* instanceRequirements com.amazonaws.autoscaling#InstanceRequirements (shape: aws.sdk.kotlin.services.autoscaling.model#InstanceRequirements) */ -> {
                builder.instanceRequirements = deserializeInstanceRequirementsDocument(curr0)
            }
            ("ImageId") /* imageId com.amazonaws.autoscaling#ImageId (shape: kotlin.String) */ -> {
                builder.imageId = curr0.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#ImageId`)", it) }
            }
        }
        // Drops the rest of each child so the reader moves past it, whether it was parsed, only
        // partly read by a nested deserializer, or ignored.
        curr0.drop()
    }
    // Runs after the loop so fields absent from the XML are filled before build, which would
    // otherwise reject them.
    builder.correctErrors()
    return builder.build()
}
