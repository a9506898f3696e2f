/*
 * Reads a DesiredConfiguration from XML by walking the reader's child tags, building the launch
 * template or mixed instances policy from matching tags and ignoring any other tag.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DesiredConfiguration
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializeDesiredConfigurationDocument(reader: XmlTagReader): DesiredConfiguration {
    val builder = DesiredConfiguration.Builder()
    do {
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "LaunchTemplate" -> builder.launchTemplate = deserializeLaunchTemplateSpecificationDocument(curr)
            "MixedInstancesPolicy" -> builder.mixedInstancesPolicy = deserializeMixedInstancesPolicyDocument(curr)
        }
        // Each child is dropped, whether handled or not, before the next sibling is read.
        curr.drop()
    } while (true)
    builder.correctErrors()
    return builder.build()
}
