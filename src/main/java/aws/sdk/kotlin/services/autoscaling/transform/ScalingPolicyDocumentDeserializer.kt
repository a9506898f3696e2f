/*
 * Reads one ScalingPolicy XML element into a ScalingPolicy value. Each field descriptor names a
 * child element and its kind, and the object descriptor gathers them with the element name and
 * namespace. The struct loop then matches each field index found in the input against those
 * descriptors and writes the decoded value into a single builder. Alarms, step adjustments and the
 * two configuration structs go to their own document deserializers on the same deserializer. When
 * the loop ends, correctErrors runs on the builder and build produces the result.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Alarm
import aws.sdk.kotlin.services.autoscaling.model.ScalingPolicy
import aws.sdk.kotlin.services.autoscaling.model.StepAdjustment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.deserializeList

fun deserializeScalingPolicyDocument(deserializer: Deserializer): ScalingPolicy {
    // Collects every field as it is read. A field that appears twice is assigned again, so the
    // last occurrence wins, and a field never seen keeps the builder's default.
    val builder = ScalingPolicy.Builder()
    // The descriptors are local values, so they are rebuilt on each call. Each SerialKind matches
    // the decode call used below; for example, Integer pairs with deserializeInt and String with
    // deserializeString.
    val ADJUSTMENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AdjustmentType"))
    val ALARMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Alarms"))
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AutoScalingGroupName"))
    val COOLDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Cooldown"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("Enabled"))
    val ESTIMATEDINSTANCEWARMUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("EstimatedInstanceWarmup"))
    val METRICAGGREGATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("MetricAggregationType"))
    val MINADJUSTMENTMAGNITUDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MinAdjustmentMagnitude"))
    val MINADJUSTMENTSTEP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MinAdjustmentStep"))
    val POLICYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("PolicyARN"))
    val POLICYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("PolicyName"))
    val POLICYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("PolicyType"))
    val PREDICTIVESCALINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("PredictiveScalingConfiguration"))
    val SCALINGADJUSTMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("ScalingAdjustment"))
    val STEPADJUSTMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("StepAdjustments"))
    val TARGETTRACKINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("TargetTrackingConfiguration"))
    // Every descriptor matched in the when below must also be added here with field(). Otherwise
    // its element cannot be tied to that descriptor's index and will not reach its branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ScalingPolicy"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(ADJUSTMENTTYPE_DESCRIPTOR)
        field(ALARMS_DESCRIPTOR)
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(COOLDOWN_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(ESTIMATEDINSTANCEWARMUP_DESCRIPTOR)
        field(METRICAGGREGATIONTYPE_DESCRIPTOR)
        field(MINADJUSTMENTMAGNITUDE_DESCRIPTOR)
        field(MINADJUSTMENTSTEP_DESCRIPTOR)
        field(POLICYARN_DESCRIPTOR)
        field(POLICYNAME_DESCRIPTOR)
        field(POLICYTYPE_DESCRIPTOR)
        field(PREDICTIVESCALINGCONFIGURATION_DESCRIPTOR)
        field(SCALINGADJUSTMENT_DESCRIPTOR)
        field(STEPADJUSTMENTS_DESCRIPTOR)
        field(TARGETTRACKINGCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ADJUSTMENTTYPE_DESCRIPTOR.index -> builder.adjustmentType = deserializeString()
                // Elements with no value are consumed with deserializeNull and skipped via
                // continue, so the list holds only present alarms. For example, three members with
                // an empty middle one give a two-element list.
                ALARMS_DESCRIPTOR.index -> builder.alarms = deserializer.deserializeList(ALARMS_DESCRIPTOR) {
                    val col0 = mutableListOf<Alarm>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeAlarmDocument(deserializer)
                        } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                AUTOSCALINGGROUPNAME_DESCRIPTOR.index -> builder.autoScalingGroupName = deserializeString()
                COOLDOWN_DESCRIPTOR.index -> builder.cooldown = deserializeInt()
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                ESTIMATEDINSTANCEWARMUP_DESCRIPTOR.index -> builder.estimatedInstanceWarmup = deserializeInt()
                METRICAGGREGATIONTYPE_DESCRIPTOR.index -> builder.metricAggregationType = deserializeString()
                MINADJUSTMENTMAGNITUDE_DESCRIPTOR.index -> builder.minAdjustmentMagnitude = deserializeInt()
                MINADJUSTMENTSTEP_DESCRIPTOR.index -> builder.minAdjustmentStep = deserializeInt()
                POLICYARN_DESCRIPTOR.index -> builder.policyArn = deserializeString()
                POLICYNAME_DESCRIPTOR.index -> builder.policyName = deserializeString()
                POLICYTYPE_DESCRIPTOR.index -> builder.policyType = deserializeString()
                // Struct fields are handed the outer deserializer, so the nested reader carries on
                // from the current position in the input.
                PREDICTIVESCALINGCONFIGURATION_DESCRIPTOR.index -> builder.predictiveScalingConfiguration = deserializePredictiveScalingConfigurationDocument(deserializer)
                SCALINGADJUSTMENT_DESCRIPTOR.index -> builder.scalingAdjustment = deserializeInt()
                // Null elements are skipped the same way as in the alarms list. A second
                // StepAdjustments element replaces the list built from the first instead of adding
                // to it.
                STEPADJUSTMENTS_DESCRIPTOR.index -> builder.stepAdjustments = deserializer.deserializeList(STEPADJUSTMENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<StepAdjustment>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeStepAdjustmentDocument(deserializer)
                        } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                TARGETTRACKINGCONFIGURATION_DESCRIPTOR.index -> builder.targetTrackingConfiguration = deserializeTargetTrackingConfigurationDocument(deserializer)
                // A null index is the only exit from the while(true) loop. Any index not matched
                // above falls to skipValue, so an unknown child element is passed over and the
                // remaining fields are still read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the loop, so it sees every field that was read, and it comes before
    // build.
    builder.correctErrors()
    return builder.build()
}
