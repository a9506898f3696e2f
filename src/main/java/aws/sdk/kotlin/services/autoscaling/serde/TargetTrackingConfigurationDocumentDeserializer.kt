/*
 * Builds a TargetTrackingConfiguration from XML by walking its child tags once and setting the
 * matching builder property for each known name. Scalars are parsed from tag text, nested metric
 * specifications go to their own document deserializers, and unknown tags are skipped.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.TargetTrackingConfiguration
import aws.smithy.kotlin.runtime.serde.getOrDeserializeErr
import aws.smithy.kotlin.runtime.serde.parseBoolean
import aws.smithy.kotlin.runtime.serde.parseDouble
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeTargetTrackingConfigurationDocument(reader: XmlTagReader): TargetTrackingConfiguration {
    val builder = TargetTrackingConfiguration.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        // Text that does not parse as a boolean or double fails through getOrDeserializeErr with a
        // message naming the expected type; a repeated tag overwrites the earlier value.
        when (curr.tagName) {
            "DisableScaleIn" -> builder.disableScaleIn = curr.tryData()
                .parseBoolean()
                .getOrDeserializeErr { "expected (boolean: `com.amazonaws.autoscaling#DisableScaleIn`)" }
            "PredefinedMetricSpecification" -> builder.predefinedMetricSpecification = deserializePredefinedMetricSpecificationDocument(curr)
            "TargetValue" -> builder.targetValue = curr.tryData()
                .parseDouble()
                .getOrDeserializeErr { "expected (double: `com.amazonaws.autoscaling#MetricScale`)" }
            "CustomizedMetricSpecification" -> builder.customizedMetricSpecification = deserializeCustomizedMetricSpecificationDocument(curr)
            else -> {}
        }
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
