/*
 * Reads an XML CustomizedMetricSpecification element into its model by walking its child elements
 * in document order. Each recognized child name maps, through its field descriptor's index, to one
 * builder property. Scalar fields are read directly. Dimensions and Metrics are read as lists
 * whose elements go to the MetricDimension and TargetTrackingMetricDataQuery element readers.
 * Unrecognized children are skipped, and the builder runs correctErrors before build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.CustomizedMetricSpecification
import aws.sdk.kotlin.services.autoscaling.model.MetricDimension
import aws.sdk.kotlin.services.autoscaling.model.TargetTrackingMetricDataQuery
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeCustomizedMetricSpecificationDocument(deserializer: Deserializer): CustomizedMetricSpecification {
    val builder = CustomizedMetricSpecification.Builder()
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Dimensions"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("MetricName"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Metrics"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Namespace"))
    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Period"))
    val STATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Statistic"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Unit"))
    // findNextFieldIndex matches child elements against the fields registered in this block, so
    // each descriptor used in the when below must also be added here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("CustomizedMetricSpecification"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(DIMENSIONS_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(METRICS_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(PERIOD_DESCRIPTOR)
        field(STATISTIC_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null, meaning no children remain in this
        // struct. If a child name appears twice, the later value overwrites the earlier one, lists
        // included.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DIMENSIONS_DESCRIPTOR.index -> builder.dimensions = deserializer.deserializeList(DIMENSIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<MetricDimension>()
                    while (hasNextElement()) {
                        // A list entry reported without a value is consumed by deserializeNull and
                        // not added, so the list can be shorter than the entry count; for example,
                        // three entries with one empty yield a list of two.
                        if (nextHasValue()) {
                            col0.add(deserializer.deserializeMetricDimensionDocument())
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                METRICNAME_DESCRIPTOR.index -> builder.metricName = deserializeString()
                METRICS_DESCRIPTOR.index -> builder.metrics = deserializer.deserializeList(METRICS_DESCRIPTOR) {
                    val col0 = mutableListOf<TargetTrackingMetricDataQuery>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeTargetTrackingMetricDataQueryDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()
                // Period is the only numeric field here. Statistic and Unit, like the other
                // scalars, are kept as raw strings with no enum conversion.
                PERIOD_DESCRIPTOR.index -> builder.period = deserializeInt()
                STATISTIC_DESCRIPTOR.index -> builder.statistic = deserializeString()
                UNIT_DESCRIPTOR.index -> builder.unit = deserializeString()
                // null means the struct has no more children. Any other unmatched index is
                // consumed with skipValue, so unknown elements are passed over rather than
                // misread.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The builder is finished only after the whole struct has been consumed, so fields may arrive
    // in any order.
    builder.correctErrors()
    return builder.build()
}
