/*
 * Reads a StepAdjustment from XML: two double interval bounds and an integer scaling adjustment. A
 * loop over the element's children matches each one to a descriptor index, stores the converted
 * value on the builder, and skips anything unrecognized. The builder is finalized and built once
 * the children run out.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.StepAdjustment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeStepAdjustmentDocument(deserializer: Deserializer): StepAdjustment {
    val builder = StepAdjustment.Builder()
    val METRICINTERVALLOWERBOUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, XmlSerialName("MetricIntervalLowerBound"))
    val METRICINTERVALUPPERBOUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, XmlSerialName("MetricIntervalUpperBound"))
    val SCALINGADJUSTMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("ScalingAdjustment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("StepAdjustment"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(METRICINTERVALLOWERBOUND_DESCRIPTOR)
        field(METRICINTERVALUPPERBOUND_DESCRIPTOR)
        field(SCALINGADJUSTMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The bounds are read independently, so either one can be missing and stay unset.
                // The doubles are stored as read, with no check that the lower bound is below the
                // upper.
                METRICINTERVALLOWERBOUND_DESCRIPTOR.index -> builder.metricIntervalLowerBound = deserializeDouble()
                METRICINTERVALUPPERBOUND_DESCRIPTOR.index -> builder.metricIntervalUpperBound = deserializeDouble()
                // ScalingAdjustment is read as an Int, and a repeated element overwrites the
                // earlier value.
                SCALINGADJUSTMENT_DESCRIPTOR.index -> builder.scalingAdjustment = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the loop, so it sees which of the three members were actually present.
    builder.correctErrors()
    return builder.build()
}
