/*
 * Reads a LaunchTemplate from the child tags of an XML element. Only LaunchTemplateSpecification
 * and Overrides set builder fields, and other tags are skipped.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplate
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializeLaunchTemplateDocument(reader: XmlTagReader): LaunchTemplate {
    val builder = LaunchTemplate.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "LaunchTemplateSpecification" -> builder.launchTemplateSpecification = deserializeLaunchTemplateSpecificationDocument(curr)
            "Overrides" -> builder.overrides = deserializeOverridesShape(curr)
        }
        // Dropping the child consumes whatever is left of it, so the next nextTag reads the
        // following sibling.
        curr.drop()
    }
    // correctErrors runs on the builder before build.
    builder.correctErrors()
    return builder.build()
}
