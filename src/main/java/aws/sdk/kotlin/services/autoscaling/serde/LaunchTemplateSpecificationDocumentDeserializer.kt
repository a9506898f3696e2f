package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateSpecification
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

/**
 * Parses one LaunchTemplateSpecification element; the loop ends when the reader has no further
 * child tags.
 */
public fun deserializeLaunchTemplateSpecificationDocument(reader: XmlTagReader): LaunchTemplateSpecification {
    val builder = LaunchTemplateSpecification.Builder()
    while (true) {
        val curr0 = reader.nextTag() ?: break
        when (curr0.tagName) {
            ("LaunchTemplateName") /* launchTemplateName com.amazonaws.autoscaling#LaunchTemplateName (shape: kotlin.String) */ -> {
                builder.launchTemplateName = curr0.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#LaunchTemplateName`)", it) }
            }
            ("LaunchTemplateId") /* launchTemplateId com.amazonaws.autoscaling#XmlStringMaxLen255 (shape: kotlin.String) */ -> {
                // Id and version share one string shape, so their error messages name the same
                // type.
                builder.launchTemplateId = curr0.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen255`)", it) }
            }
            ("Version") /* version com.amazonaws.autoscaling#XmlStringMaxLen255 (shape: kotlin.String) */ -> {
                builder.version = curr0.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen255`)", it) }
            }
        }
        // Needed even after reading data so the next nextTag call starts at the following sibling.
        curr0.drop()
    }
    // Fills required fields the response left out before build is called.
    builder.correctErrors()
    return builder.build()
}
