/*
 * Builds one LaunchTemplateSpecification from the child tags of an XML element, taken in any
 * order, and sets its three string fields from the tag text. The overrides deserializer calls it
 * for its nested specification.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateSpecification
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

public fun deserializeLaunchTemplateSpecificationDocument(reader: XmlTagReader): LaunchTemplateSpecification {
    val builder = LaunchTemplateSpecification.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        // A repeated tag overwrites the earlier value, and unrecognised tags leave the builder
        // unchanged.
        when (curr.tagName) {
            "LaunchTemplateName" -> {
                builder.launchTemplateName = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#LaunchTemplateName`)", it) }
            }
            "LaunchTemplateId" -> {
                builder.launchTemplateId = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen255`)", it) }
            }
            "Version" -> {
                builder.version = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen255`)", it) }
            }
        }
        // Dropping the child moves the reader past its content, so the loop resumes at the next
        // sibling.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
