/*
 * Reads a PredictiveScalingConfiguration from an XML response by walking its child elements and
 * setting each matched property on a Builder, then finishing it. Five field descriptors are
 * registered on one object descriptor, and findNextFieldIndex reports which of them the next
 * element matches, which picks the branch in the when. MetricSpecifications elements are each
 * handed to deserializePredictiveScalingMetricSpecificationDocument on the same deserializer. The
 * builder is written only inside the struct loop and is passed through correctErrors before build.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingConfiguration
import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingMaxCapacityBreachBehavior
import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingMetricSpecification
import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingMode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

fun deserializePredictiveScalingConfigurationDocument(deserializer: Deserializer): PredictiveScalingConfiguration {
    val builder = PredictiveScalingConfiguration.Builder()
    // The descriptors are created fresh on every call, and the when below matches on their index,
    // so each one must also be registered with field(...) in OBJ_DESCRIPTOR.
    val MAXCAPACITYBREACHBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("MaxCapacityBreachBehavior"))
    val MAXCAPACITYBUFFER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MaxCapacityBuffer"))
    val METRICSPECIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("MetricSpecifications"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Mode"))
    val SCHEDULINGBUFFERTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("SchedulingBufferTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("PredictiveScalingConfiguration"))
        // Element names are read under this XML namespace, together with the XmlSerialName trait
        // on each descriptor.
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(MAXCAPACITYBREACHBEHAVIOR_DESCRIPTOR)
        field(MAXCAPACITYBUFFER_DESCRIPTOR)
        field(METRICSPECIFICATIONS_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
        field(SCHEDULINGBUFFERTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop continues until findNextFieldIndex returns null, meaning no fields remain;
        // elements that match no descriptor go to skipValue, so unknown fields do not stop
        // decoding.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Both enums are read as plain strings and converted by fromValue, the same as
                // Mode below.
                MAXCAPACITYBREACHBEHAVIOR_DESCRIPTOR.index -> builder.maxCapacityBreachBehavior = PredictiveScalingMaxCapacityBreachBehavior.fromValue(deserializeString())
                MAXCAPACITYBUFFER_DESCRIPTOR.index -> builder.maxCapacityBuffer = deserializeInt()
                METRICSPECIFICATIONS_DESCRIPTOR.index -> builder.metricSpecifications =
                    deserializer.deserializeList(METRICSPECIFICATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<PredictiveScalingMetricSpecification>()
                        while (hasNextElement()) {
                            // An element with no value is consumed by deserializeNull and not
                            // added, so a list of a, empty, b yields two entries.
                            if (nextHasValue()) {
                                col0.add(deserializePredictiveScalingMetricSpecificationDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                MODE_DESCRIPTOR.index -> builder.mode = PredictiveScalingMode.fromValue(deserializeString())
                SCHEDULINGBUFFERTIME_DESCRIPTOR.index -> builder.schedulingBufferTime = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }

        }
    }
    // correctErrors runs on the filled builder before build creates the result.
    builder.correctErrors()
    return builder.build()
}
