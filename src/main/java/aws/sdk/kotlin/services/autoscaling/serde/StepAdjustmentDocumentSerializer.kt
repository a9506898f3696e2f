/*
 * Serializes a StepAdjustment into form-url parameters: two Double bounds of a metric interval and
 * an Integer ScalingAdjustment. Each is written only when set, using descriptors rebuilt on each
 * call.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.StepAdjustment
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStepAdjustmentDocument(serializer: Serializer, input: StepAdjustment) {
    val METRICINTERVALLOWERBOUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, FormUrlSerialName("MetricIntervalLowerBound"))
    val METRICINTERVALUPPERBOUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, FormUrlSerialName("MetricIntervalUpperBound"))
    // ScalingAdjustment is the Integer member; the two interval bounds are Doubles.
    val SCALINGADJUSTMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("ScalingAdjustment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("StepAdjustment"))
        field(METRICINTERVALLOWERBOUND_DESCRIPTOR)
        field(METRICINTERVALUPPERBOUND_DESCRIPTOR)
        field(SCALINGADJUSTMENT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A missing bound is simply omitted. For example, lower bound 0.0 with no upper bound and
        // adjustment 2 writes MetricIntervalLowerBound and ScalingAdjustment, but no
        // MetricIntervalUpperBound.
        input.metricIntervalLowerBound?.let { field(METRICINTERVALLOWERBOUND_DESCRIPTOR, it) }
        input.metricIntervalUpperBound?.let { field(METRICINTERVALUPPERBOUND_DESCRIPTOR, it) }
        input.scalingAdjustment?.let { field(SCALINGADJUSTMENT_DESCRIPTOR, it) }
    }
}
