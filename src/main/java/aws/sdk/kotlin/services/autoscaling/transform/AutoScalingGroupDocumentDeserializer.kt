/*
 * Reads one AutoScalingGroup XML element into an AutoScalingGroup model by walking its child
 * elements and copying each into a builder. The code first declares a field descriptor per known
 * element and registers them all in one object descriptor. It then loops over the struct, matching
 * each child's field index to a builder property. Scalars are read in place, while nested
 * structures and list elements go to sibling document deserializers that share the same
 * deserializer. The builder is adjusted and built only after the loop ends.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingGroup
import aws.sdk.kotlin.services.autoscaling.model.EnabledMetric
import aws.sdk.kotlin.services.autoscaling.model.Instance
import aws.sdk.kotlin.services.autoscaling.model.SuspendedProcess
import aws.sdk.kotlin.services.autoscaling.model.TagDescription
import aws.sdk.kotlin.services.autoscaling.model.TrafficSourceIdentifier
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.deserializeList

/**
 * Every descriptor is a local value, so each call builds a fresh set and no state is shared
 * between calls or threads; the deserializer must be positioned at the AutoScalingGroup element
 * when called.
 */
internal fun deserializeAutoScalingGroupDocument(deserializer: Deserializer): AutoScalingGroup {
    // Properties whose element never appears are left as the builder holds them, so an absent
    // element and an element that was never set look the same in the result.
    val builder = AutoScalingGroup.Builder()
    // The SerialKind on each descriptor tells the XML deserializer how to treat the element, and
    // the XmlSerialName must match the element's tag exactly, case included, or the element falls
    // through to skipValue.
    val AUTOSCALINGGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AutoScalingGroupARN"))
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AutoScalingGroupName"))
    val AVAILABILITYZONES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("AvailabilityZones"))
    val CAPACITYREBALANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("CapacityRebalance"))
    val CONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Context"))
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("CreatedTime"))
    val DEFAULTCOOLDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("DefaultCooldown"))
    val DEFAULTINSTANCEWARMUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("DefaultInstanceWarmup"))
    val DESIREDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("DesiredCapacity"))
    val DESIREDCAPACITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("DesiredCapacityType"))
    val ENABLEDMETRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("EnabledMetrics"))
    val HEALTHCHECKGRACEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("HealthCheckGracePeriod"))
    val HEALTHCHECKTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HealthCheckType"))
    val INSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Instances"))
    val LAUNCHCONFIGURATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LaunchConfigurationName"))
    val LAUNCHTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("LaunchTemplate"))
    val LOADBALANCERNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("LoadBalancerNames"))
    val MAXINSTANCELIFETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MaxInstanceLifetime"))
    val MAXSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MaxSize"))
    val MINSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MinSize"))
    val MIXEDINSTANCESPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("MixedInstancesPolicy"))
    val NEWINSTANCESPROTECTEDFROMSCALEIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("NewInstancesProtectedFromScaleIn"))
    val PLACEMENTGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("PlacementGroup"))
    val PREDICTEDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("PredictedCapacity"))
    val SERVICELINKEDROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ServiceLinkedRoleARN"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Status"))
    val SUSPENDEDPROCESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("SuspendedProcesses"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Tags"))
    val TARGETGROUPARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("TargetGroupARNs"))
    val TERMINATIONPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("TerminationPolicies"))
    val TRAFFICSOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("TrafficSources"))
    val VPCZONEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("VPCZoneIdentifier"))
    val WARMPOOLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("WarmPoolConfiguration"))
    val WARMPOOLSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("WarmPoolSize"))
    // Field indexes come from registering descriptors here, so a descriptor that is declared but
    // not passed to field() would never be matched in the when below, and its element would be
    // skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // The serial name and namespace traits identify the enclosing element that
        // deserializeStruct expects to read.
        trait(XmlSerialName("AutoScalingGroup"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(AUTOSCALINGGROUPARN_DESCRIPTOR)
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(AVAILABILITYZONES_DESCRIPTOR)
        field(CAPACITYREBALANCE_DESCRIPTOR)
        field(CONTEXT_DESCRIPTOR)
        field(CREATEDTIME_DESCRIPTOR)
        field(DEFAULTCOOLDOWN_DESCRIPTOR)
        field(DEFAULTINSTANCEWARMUP_DESCRIPTOR)
        field(DESIREDCAPACITY_DESCRIPTOR)
        field(DESIREDCAPACITYTYPE_DESCRIPTOR)
        field(ENABLEDMETRICS_DESCRIPTOR)
        field(HEALTHCHECKGRACEPERIOD_DESCRIPTOR)
        field(HEALTHCHECKTYPE_DESCRIPTOR)
        field(INSTANCES_DESCRIPTOR)
        field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR)
        field(LAUNCHTEMPLATE_DESCRIPTOR)
        field(LOADBALANCERNAMES_DESCRIPTOR)
        field(MAXINSTANCELIFETIME_DESCRIPTOR)
        field(MAXSIZE_DESCRIPTOR)
        field(MINSIZE_DESCRIPTOR)
        field(MIXEDINSTANCESPOLICY_DESCRIPTOR)
        field(NEWINSTANCESPROTECTEDFROMSCALEIN_DESCRIPTOR)
        field(PLACEMENTGROUP_DESCRIPTOR)
        field(PREDICTEDCAPACITY_DESCRIPTOR)
        field(SERVICELINKEDROLEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SUSPENDEDPROCESSES_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TARGETGROUPARNS_DESCRIPTOR)
        field(TERMINATIONPOLICIES_DESCRIPTOR)
        field(TRAFFICSOURCES_DESCRIPTOR)
        field(VPCZONEIDENTIFIER_DESCRIPTOR)
        field(WARMPOOLCONFIGURATION_DESCRIPTOR)
        field(WARMPOOLSIZE_DESCRIPTOR)
    }

    // Inside this block the receiver is the struct's field iterator, which supplies
    // findNextFieldIndex, skipValue and the scalar readers used below.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Elements may come in any order and any number of times; a repeated element is assigned
        // again, so for example a second Tags list replaces the first rather than being merged
        // with it.
        loop@ while (true) {
            // Each call moves to the next child element and returns the index of its matching
            // descriptor, null when the struct has no more children, or an index not listed here
            // for elements the descriptor does not know.
            when (findNextFieldIndex()) {
                AUTOSCALINGGROUPARN_DESCRIPTOR.index -> builder.autoScalingGroupArn = deserializeString()
                AUTOSCALINGGROUPNAME_DESCRIPTOR.index -> builder.autoScalingGroupName = deserializeString()
                // List fields are read through the outer deserializer with the list's own
                // descriptor, and the lambda's result becomes the builder property.
                AVAILABILITYZONES_DESCRIPTOR.index -> builder.availabilityZones = deserializer.deserializeList(AVAILABILITYZONES_DESCRIPTOR) {
                    // A new list is made for each occurrence of the element, so an empty
                    // AvailabilityZones element yields an empty list rather than leaving the
                    // property unset.
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Elements marked as nil are consumed by deserializeNull and not added, so
                        // three entries whose middle one is nil produce a two-element list.
                        if (nextHasValue()) {
                            val el0 = deserializeString()
                            col0.add(el0)
                        } else {
                            // The nil element still has to be consumed here; without this call the
                            // next hasNextElement would see the same element again.
                            deserializeNull()
                        }
                    }
                    col0
                }
                CAPACITYREBALANCE_DESCRIPTOR.index -> builder.capacityRebalance = deserializeBoolean()
                CONTEXT_DESCRIPTOR.index -> builder.context = deserializeString()
                // The timestamp is read as text and parsed as ISO-8601, so a numeric epoch value
                // in this element would not be accepted.
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = deserializeString().let { Instant.fromIso8601(it) }
                DEFAULTCOOLDOWN_DESCRIPTOR.index -> builder.defaultCooldown = deserializeInt()
                DEFAULTINSTANCEWARMUP_DESCRIPTOR.index -> builder.defaultInstanceWarmup = deserializeInt()
                DESIREDCAPACITY_DESCRIPTOR.index -> builder.desiredCapacity = deserializeInt()
                DESIREDCAPACITYTYPE_DESCRIPTOR.index -> builder.desiredCapacityType = deserializeString()
                ENABLEDMETRICS_DESCRIPTOR.index -> builder.enabledMetrics = deserializer.deserializeList(ENABLEDMETRICS_DESCRIPTOR) {
                    val col0 = mutableListOf<EnabledMetric>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            // Each EnabledMetric entry is handed to its own document deserializer,
                            // which reads the nested element from the shared deserializer and
                            // returns a finished model.
                            val el0 = deserializeEnabledMetricDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                HEALTHCHECKGRACEPERIOD_DESCRIPTOR.index -> builder.healthCheckGracePeriod = deserializeInt()
                HEALTHCHECKTYPE_DESCRIPTOR.index -> builder.healthCheckType = deserializeString()
                INSTANCES_DESCRIPTOR.index -> builder.instances = deserializer.deserializeList(INSTANCES_DESCRIPTOR) {
                    val col0 = mutableListOf<Instance>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeInstanceDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                LAUNCHCONFIGURATIONNAME_DESCRIPTOR.index -> builder.launchConfigurationName = deserializeString()
                // Struct-valued fields are decoded completely by their own document deserializer
                // before this loop moves on to the next child.
                LAUNCHTEMPLATE_DESCRIPTOR.index -> builder.launchTemplate = deserializeLaunchTemplateSpecificationDocument(deserializer)
                LOADBALANCERNAMES_DESCRIPTOR.index -> builder.loadBalancerNames = deserializer.deserializeList(LOADBALANCERNAMES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeString()
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                MAXINSTANCELIFETIME_DESCRIPTOR.index -> builder.maxInstanceLifetime = deserializeInt()
                MAXSIZE_DESCRIPTOR.index -> builder.maxSize = deserializeInt()
                MINSIZE_DESCRIPTOR.index -> builder.minSize = deserializeInt()
                // Like LaunchTemplate, MixedInstancesPolicy is a Struct descriptor, so the whole
                // nested element is consumed by the delegated call.
                MIXEDINSTANCESPOLICY_DESCRIPTOR.index -> builder.mixedInstancesPolicy = deserializeMixedInstancesPolicyDocument(deserializer)
                NEWINSTANCESPROTECTEDFROMSCALEIN_DESCRIPTOR.index -> builder.newInstancesProtectedFromScaleIn = deserializeBoolean()
                PLACEMENTGROUP_DESCRIPTOR.index -> builder.placementGroup = deserializeString()
                PREDICTEDCAPACITY_DESCRIPTOR.index -> builder.predictedCapacity = deserializeInt()
                SERVICELINKEDROLEARN_DESCRIPTOR.index -> builder.serviceLinkedRoleArn = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                SUSPENDEDPROCESSES_DESCRIPTOR.index -> builder.suspendedProcesses = deserializer.deserializeList(SUSPENDEDPROCESSES_DESCRIPTOR) {
                    val col0 = mutableListOf<SuspendedProcess>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeSuspendedProcessDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // Tags follows the same list pattern, with each entry built by
                // deserializeTagDescriptionDocument and nil entries dropped.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<TagDescription>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeTagDescriptionDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // The builder property is spelled targetGroupArNs, and the string elements are
                // gathered in the same way as AvailabilityZones.
                TARGETGROUPARNS_DESCRIPTOR.index -> builder.targetGroupArNs = deserializer.deserializeList(TARGETGROUPARNS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeString()
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                TERMINATIONPOLICIES_DESCRIPTOR.index -> builder.terminationPolicies = deserializer.deserializeList(TERMINATIONPOLICIES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeString()
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // Traffic sources are decoded element by element into TrafficSourceIdentifier
                // values, with nil entries dropped.
                TRAFFICSOURCES_DESCRIPTOR.index -> builder.trafficSources = deserializer.deserializeList(TRAFFICSOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<TrafficSourceIdentifier>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeTrafficSourceIdentifierDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                VPCZONEIDENTIFIER_DESCRIPTOR.index -> builder.vpcZoneIdentifier = deserializeString()
                // The warm pool configuration is a nested struct, while WarmPoolSize below is a
                // separate integer element read in place.
                WARMPOOLCONFIGURATION_DESCRIPTOR.index -> builder.warmPoolConfiguration = deserializeWarmPoolConfigurationDocument(deserializer)
                WARMPOOLSIZE_DESCRIPTOR.index -> builder.warmPoolSize = deserializeInt()
                // A null index ends the struct and leaves the loop; any other unmatched index
                // reaches the else branch, whose skipValue consumes that element so reading can
                // carry on with the next child.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors is invoked on the filled builder before build, so whatever it changes on the
    // builder is part of the returned model.
    builder.correctErrors()
    // The built model reflects only the elements seen during the loop, with the last occurrence of
    // any repeated element winning.
    return builder.build()
}
