package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.DesiredConfiguration
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializeDesiredConfigurationDocument(reader: XmlTagReader): DesiredConfiguration {
    val builder = DesiredConfiguration.Builder()
    do {
        // A null tag means the element has no more children, which ends the loop; unknown tags are
        // skipped without error.
        val el0 = reader.nextTag() ?: break
        when (el0.tagName) {
            "LaunchTemplate" -> builder.launchTemplate = deserializeLaunchTemplateSpecificationDocument(el0)
            "MixedInstancesPolicy" -> builder.mixedInstancesPolicy = deserializeMixedInstancesPolicyDocument(el0)
        }
        // Dropping the child consumes any content the handler left unread, so the next nextTag
        // call starts at the following sibling.
        el0.drop()
    } while (true)
    builder.correctErrors()
    return builder.build()
}
