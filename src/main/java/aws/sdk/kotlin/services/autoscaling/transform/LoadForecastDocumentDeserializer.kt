/*
 * Builds a LoadForecast from its XML element, which holds a nested metric specification plus two
 * lists, one of timestamps and one of doubles. Each child is recognised by its descriptor index.
 * The struct child is handed to the predictive-scaling metric specification parser, and each list
 * is read element by element into a fresh mutable list that replaces the builder's property.
 * Unknown children are skipped, and correctErrors runs once the element ends.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.LoadForecast
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeLoadForecastDocument(deserializer: Deserializer): LoadForecast {
    val builder = LoadForecast.Builder()
    val metricSpecificationDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("MetricSpecification"))
    val timestampsDescriptor = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Timestamps"))
    val valuesDescriptor = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Values"))

    val descriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("LoadForecast"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(metricSpecificationDescriptor)
        field(timestampsDescriptor)
        field(valuesDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested structure is parsed by a separate document function that receives the
                // same deserializer, so its fields are read in place within this element.
                metricSpecificationDescriptor.index -> builder.metricSpecification = deserializePredictiveScalingMetricSpecificationDocument(deserializer)
                timestampsDescriptor.index -> builder.timestamps = deserializer.deserializeList(timestampsDescriptor) {
                    val col0 = mutableListOf<Instant>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            // Each timestamp is sent as an ISO 8601 string and converted to an
                            // Instant.
                            val el0 = deserializeString().let { Instant.fromIso8601(it) }
                            col0.add(el0)
                        } else {
                            // Elements without a value are consumed but not added, so if the
                            // second of three entries is empty the list ends up with two items.
                            deserializeNull()
                        }
                    }
                    col0
                }
                valuesDescriptor.index -> builder.values = deserializer.deserializeList(valuesDescriptor) {
                    val col0 = mutableListOf<Double>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeDouble()
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
