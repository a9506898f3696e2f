/*
 * Checks that the UpdateAutoScalingGroup serializer flattens a deeply nested request into one form
 * body. Nested structures join their names with dots, lists become member.N with 1-based indices,
 * enums become their wire strings, and unset fields produce no keys. The body is compared as one
 * exact string, so key order and percent-encoding are fixed as well.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.AcceleratorType
import aws.sdk.kotlin.services.autoscaling.model.InstanceRequirements
import aws.sdk.kotlin.services.autoscaling.model.InstancesDistribution
import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplate
import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateOverrides
import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateSpecification
import aws.sdk.kotlin.services.autoscaling.model.MemoryGiBPerVCpuRequest
import aws.sdk.kotlin.services.autoscaling.model.MemoryMiBRequest
import aws.sdk.kotlin.services.autoscaling.model.MixedInstancesPolicy
import aws.sdk.kotlin.services.autoscaling.model.UpdateAutoScalingGroupRequest
import aws.sdk.kotlin.services.autoscaling.model.VCpuCountRequest
import aws.sdk.kotlin.services.autoscaling.transform.UpdateAutoScalingGroupOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import kotlin.test.Test

class UpdateGroupTest {
    @Test
    fun serializesUpdateAutoScalingGroup() = runBlocking {
        val request = UpdateAutoScalingGroupRequest {
            autoScalingGroupName = "web-asg"
            availabilityZones = listOf("us-east-1a", "us-east-1b")
            desiredCapacity = 2
            // This top-level template serializes under LaunchTemplate. The one inside the mixed
            // policy goes under MixedInstancesPolicy.LaunchTemplate.LaunchTemplateSpecification
            // instead.
            launchTemplate = LaunchTemplateSpecification {
                launchTemplateId = "lt-1"
                // The backslash keeps Kotlin from reading a string template, so the value is the
                // literal $Latest, which the body carries as %24Latest.
                version = "\$Latest"
            }
            maxSize = 4
            minSize = 1
            mixedInstancesPolicy = MixedInstancesPolicy {
                launchTemplate = LaunchTemplate {
                    launchTemplateSpecification = LaunchTemplateSpecification {
                        launchTemplateName = "web-lt"
                        version = "3"
                    }
                    overrides = listOf(
                        LaunchTemplateOverrides {
                            instanceRequirements = InstanceRequirements {
                                vCpuCount = VCpuCountRequest {
                                    min = 2
                                    max = 8
                                }
                                // Only a minimum is set, so no MemoryMiB.Max key appears.
                                memoryMib = MemoryMiBRequest { min = 4096 }
                                memoryGiBPerVCpu = MemoryGiBPerVCpuRequest {
                                    // Doubles keep their decimal form, so 4.0 is sent as 4.0 and
                                    // not as 4.
                                    min = 1.5
                                    max = 4.0
                                }
                                // Enum values are written as their wire strings, gpu and
                                // inference, under AcceleratorTypes.member.1 and member.2.
                                acceleratorTypes = listOf(AcceleratorType.Gpu, AcceleratorType.Inference)
                            }
                        },
                        LaunchTemplateOverrides {
                            // This override has no InstanceRequirements, so member.2 carries only
                            // InstanceType and WeightedCapacity; the weight is a string and is
                            // sent as given.
                            instanceType = "m5.large"
                            weightedCapacity = "2"
                        },
                    )
                }
                instancesDistribution = InstancesDistribution {
                    onDemandBaseCapacity = 1
                    onDemandPercentageAboveBaseCapacity = 50
                    spotAllocationStrategy = "price-capacity-optimized"
                }
            }
            terminationPolicies = listOf("OldestInstance", "Default")
        }
        // Key prefixes for the expected body. overrides starts with & so that each interpolation
        // opens a new pair, and requirements adds .1.InstanceRequirements for the first override.
        val overrides = "&MixedInstancesPolicy.LaunchTemplate.Overrides.member"
        val requirements = "$overrides.1.InstanceRequirements"
        val distribution = "&MixedInstancesPolicy.InstancesDistribution"
        // Inside InstanceRequirements the groups appear in alphabetical order, but each range
        // writes Min before Max.
        assertFormPost(
            "Action=UpdateAutoScalingGroup&Version=2011-01-01&AutoScalingGroupName=web-asg" +
                "&AvailabilityZones.member.1=us-east-1a&AvailabilityZones.member.2=us-east-1b&DesiredCapacity=2" +
                "&LaunchTemplate.LaunchTemplateId=lt-1&LaunchTemplate.Version=%24Latest&MaxSize=4&MinSize=1" +
                "&MixedInstancesPolicy.LaunchTemplate.LaunchTemplateSpecification.LaunchTemplateName=web-lt" +
                "&MixedInstancesPolicy.LaunchTemplate.LaunchTemplateSpecification.Version=3" +
                "$requirements.AcceleratorTypes.member.1=gpu$requirements.AcceleratorTypes.member.2=inference" +
                "$requirements.MemoryGiBPerVCpu.Min=1.5$requirements.MemoryGiBPerVCpu.Max=4.0" +
                "$requirements.MemoryMiB.Min=4096$requirements.VCpuCount.Min=2$requirements.VCpuCount.Max=8" +
                "$overrides.2.InstanceType=m5.large$overrides.2.WeightedCapacity=2" +
                "$distribution.OnDemandBaseCapacity=1$distribution.OnDemandPercentageAboveBaseCapacity=50" +
                "$distribution.SpotAllocationStrategy=price-capacity-optimized" +
                "&TerminationPolicies.member.1=OldestInstance&TerminationPolicies.member.2=Default",
            UpdateAutoScalingGroupOperationSerializer().serialize(ExecutionContext(), request),
        )
    }
}
