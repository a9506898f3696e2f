/*
 * Writes a MetricDataQuery as a form-url encoded structure named MetricDataQuery. Only non-null
 * properties are emitted, and the nested metric statistic is handed to
 * serializeMetricStatDocument. The file-level field descriptors are used both in the object
 * descriptor and in the field writes, so each write matches a declared field.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MetricDataQuery
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

private val METRICDATAQUERY_LABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Label"))
private val MDQ_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Id"))

private val MDQ_EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Expression"))

private val MDQ_METRICSTAT_DESCRIPTOR =
    SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("MetricStat"))

private val MDQ_RETURNDATA_DESCRIPTOR =
    SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("ReturnData"))

/**
 * The object descriptor is rebuilt on every call. Its field list order differs from the write
 * order below, which is id, expression, metricStat, label, returnData.
 */
internal fun Serializer.serializeMetricDataQueryDocument(input: MetricDataQuery) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("MetricDataQuery"))
        field(MDQ_EXPRESSION_DESCRIPTOR)
        field(MDQ_ID_DESCRIPTOR)
        field(METRICDATAQUERY_LABEL_DESCRIPTOR)
        field(MDQ_METRICSTAT_DESCRIPTOR)
        field(MDQ_RETURNDATA_DESCRIPTOR)
    }
    serializeStruct(OBJ_DESCRIPTOR) {
        // A null property adds nothing, so an input with only id set yields a single Id field.
        input.id?.let { field(MDQ_ID_DESCRIPTOR, it) }
        input.expression?.let { field(MDQ_EXPRESSION_DESCRIPTOR, it) }
        input.metricStat?.let { field(MDQ_METRICSTAT_DESCRIPTOR, it, ::serializeMetricStatDocument) }
        input.label?.let { field(METRICDATAQUERY_LABEL_DESCRIPTOR, it) }
        input.returnData?.let { field(MDQ_RETURNDATA_DESCRIPTOR, it) }
    }
}
