/*
 * Reads a Metric from an XML element in the Auto Scaling namespace. The namespace and metric name
 * are plain strings, while the Dimensions list is read element by element through
 * deserializeMetricDimensionDocument. Values go into a builder, which has correctErrors applied
 * and is then built once the element has no more children.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Metric
import aws.sdk.kotlin.services.autoscaling.model.MetricDimension
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

private val METRIC_NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Namespace"))
private val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Dimensions"))
private val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("MetricName"))

internal fun Deserializer.deserializeMetricDocument(): Metric {
    val builder = Metric.Builder()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Metric"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(DIMENSIONS_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(METRIC_NAMESPACE_DESCRIPTOR)
    }
    deserializeStruct(OBJ_DESCRIPTOR) {
        // Children may arrive in any order. An unknown child is skipped, and a repeated one
        // replaces what the builder already held, so a second Dimensions list replaces the first.
        loop@while (true) {
            when (findNextFieldIndex()) {
                METRIC_NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()
                DIMENSIONS_DESCRIPTOR.index -> builder.dimensions = deserializeList(DIMENSIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<MetricDimension>()
                    // With three entries where the second has no value, the resulting list holds
                    // two dimensions. A Dimensions element with no entries gives an empty list
                    // rather than null.
                    while (hasNextElement()) {
                        // null elements are consumed but not added to the list
                        val el0 = if (nextHasValue()) {
                            deserializeMetricDimensionDocument()
                        } else {
                            deserializeNull(); null
                        }
                        if (el0 != null) col0.add(el0)
                    }
                    col0
                }
                METRICNAME_DESCRIPTOR.index -> builder.metricName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()

    return builder.build()
}
