/*
 * Reads one MetricDataQuery from XML. The string fields Expression, Id and Label and the
 * ReturnData boolean are decoded inline, while MetricStat is delegated to its own document reader
 * on the same deserializer. The builder is corrected and built once the struct has no more
 * children.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MetricDataQuery
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeMetricDataQueryDocument(deserializer: Deserializer): MetricDataQuery {
    val builder = MetricDataQuery.Builder()
    val EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Expression"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Id"))
    val LABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Label"))
    // MetricStat is the only struct-kind field; its contents are read by
    // deserializeMetricStatDocument rather than by the loop's scalar readers.
    val METRICSTAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("MetricStat"))
    val RETURNDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("ReturnData"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("MetricDataQuery"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(EXPRESSION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LABEL_DESCRIPTOR)
        field(METRICSTAT_DESCRIPTOR)
        field(RETURNDATA_DESCRIPTOR)
    }

    // Each child is matched by index and stored. A query element with only Id and Expression
    // leaves label, metricStat and returnData unset. Unknown children are skipped, and a null
    // index ends the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                EXPRESSION_DESCRIPTOR.index -> builder.expression = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LABEL_DESCRIPTOR.index -> builder.label = deserializeString()
                METRICSTAT_DESCRIPTOR.index -> builder.metricStat = deserializeMetricStatDocument(deserializer)
                RETURNDATA_DESCRIPTOR.index -> builder.returnData = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
