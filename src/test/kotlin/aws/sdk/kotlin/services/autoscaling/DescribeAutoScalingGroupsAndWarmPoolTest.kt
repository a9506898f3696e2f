/*
 * Tests the DescribeAutoScalingGroups and DescribeWarmPool operations end to end. The serializer
 * tests pin exact form-url bodies, including nested list numbering and percent-encoding. The
 * deserializer tests feed in XML fragments: one group fills almost every field, including a mixed
 * instances policy with instance requirements, and a sparse group checks that absent elements come
 * back as null. The test class also reads a warm pool with its instances, and checks that error
 * codes in 400 responses map to specific exception types.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.DescribeAutoScalingGroupsRequest
import aws.sdk.kotlin.services.autoscaling.model.DescribeWarmPoolRequest
import aws.sdk.kotlin.services.autoscaling.model.Filter
import aws.sdk.kotlin.services.autoscaling.model.InvalidNextToken
import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateSpecification
import aws.sdk.kotlin.services.autoscaling.model.LimitExceededFault
import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.sdk.kotlin.services.autoscaling.model.WarmPoolState
import aws.sdk.kotlin.services.autoscaling.model.WarmPoolStatus
import aws.sdk.kotlin.services.autoscaling.transform.DescribeAutoScalingGroupsOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeAutoScalingGroupsOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeWarmPoolOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeWarmPoolOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DescribeAutoScalingGroupsAndWarmPoolTest {
    @Test
    fun serializesDescribeAutoScalingGroups() = runBlocking {
        // This request sets every supported input, so the expected body below fixes both the
        // member order and the encoding of each one.
        val request = DescribeAutoScalingGroupsRequest {
            autoScalingGroupNames = listOf("asg-a", "asg b")
            nextToken = "tok"
            maxRecords = 20
            filters = listOf(Filter { name = "tag:env"; values = listOf("prod", "dev") })
        }
        // Nested lists are numbered within their parent. For example, the second value of the
        // first filter becomes Filters.member.1.Values.member.2=dev. The colon in tag:env is
        // encoded as %3A, and the space in "asg b" as %20.
        assertFormPost(
            "Action=DescribeAutoScalingGroups&Version=2011-01-01" +
                "&AutoScalingGroupNames.member.1=asg-a&AutoScalingGroupNames.member.2=asg%20b&NextToken=tok&MaxRecords=20" +
                "&Filters.member.1.Name=tag%3Aenv&Filters.member.1.Values.member.1=prod&Filters.member.1.Values.member.2=dev",
            DescribeAutoScalingGroupsOperationSerializer().serialize(ExecutionContext(), request),
        )
    }

    @Test
    fun serializesDescribeWarmPool() = runBlocking {
        val request = DescribeWarmPoolRequest {
            autoScalingGroupName = "asg-a"
            maxRecords = 5
            nextToken = "t/1"
        }
        // The slash in the token "t/1" is percent-encoded to t%2F1. maxRecords 5 appears as plain
        // decimal after AutoScalingGroupName.
        assertFormPost(
            "Action=DescribeWarmPool&Version=2011-01-01&AutoScalingGroupName=asg-a&MaxRecords=5&NextToken=t%2F1",
            DescribeWarmPoolOperationSerializer().serialize(ExecutionContext(), request),
        )
    }

    /**
     * This launch template fragment is reused in the group, in the mixed policy's specification,
     * in an instance and in a warm pool instance. Every use is expected to decode to id lt-1, name
     * web and version 3.
     */
    private val template = "<LaunchTemplateId>lt-1</LaunchTemplateId><LaunchTemplateName>web</LaunchTemplateName><Version>3</Version>"

    /**
     * Instance requirements covering each kind of child: Min/Max ranges with integer bounds
     * (VCpuCount) and decimal bounds (MemoryGiBPerVCpu, TotalLocalStorageGB,
     * NetworkBandwidthGbps), member lists, single enum-like strings and plain scalars. Only the
     * second override in firstGroup embeds it.
     */
    private val requirements = "<InstanceRequirements>" +
        "<VCpuCount><Min>2</Min><Max>8</Max></VCpuCount><MemoryMiB><Min>4096</Min><Max>16384</Max></MemoryMiB>" +
        "<CpuManufacturers><member>intel</member><member>amd</member></CpuManufacturers>" +
        "<MemoryGiBPerVCpu><Min>1.5</Min><Max>4.0</Max></MemoryGiBPerVCpu>" +
        "<ExcludedInstanceTypes><member>t2.*</member></ExcludedInstanceTypes>" +
        "<InstanceGenerations><member>current</member></InstanceGenerations>" +
        "<SpotMaxPricePercentageOverLowestPrice>80</SpotMaxPricePercentageOverLowestPrice>" +
        "<OnDemandMaxPricePercentageOverLowestPrice>30</OnDemandMaxPricePercentageOverLowestPrice>" +
        "<BareMetal>excluded</BareMetal><BurstablePerformance>included</BurstablePerformance>" +
        "<RequireHibernateSupport>true</RequireHibernateSupport>" +
        "<NetworkInterfaceCount><Min>1</Min><Max>4</Max></NetworkInterfaceCount>" +
        "<LocalStorage>required</LocalStorage><LocalStorageTypes><member>ssd</member><member>hdd</member></LocalStorageTypes>" +
        "<TotalLocalStorageGB><Min>10.5</Min><Max>500.0</Max></TotalLocalStorageGB>" +
        "<BaselineEbsBandwidthMbps><Min>100</Min><Max>1000</Max></BaselineEbsBandwidthMbps>" +
        "<AcceleratorTypes><member>gpu</member></AcceleratorTypes>" +
        "<AcceleratorCount><Min>1</Min><Max>2</Max></AcceleratorCount>" +
        "<AcceleratorManufacturers><member>nvidia</member></AcceleratorManufacturers>" +
        "<AcceleratorNames><member>t4</member><member>a100</member></AcceleratorNames>" +
        "<AcceleratorTotalMemoryMiB><Min>8192</Min><Max>32768</Max></AcceleratorTotalMemoryMiB>" +
        "<NetworkBandwidthGbps><Min>0.5</Min><Max>25.0</Max></NetworkBandwidthGbps>" +
        "<AllowedInstanceTypes><member>m5.*</member><member>c5.*</member></AllowedInstanceTypes>" +
        "</InstanceRequirements>"

    /**
     * A group that fills nearly every field. It deliberately has no group-level
     * LaunchConfigurationName, so that field is expected to be null. One instance (i-1) is fully
     * described and the other (i-2) is sparse. Its WarmPoolConfiguration holds only MinSize and
     * PoolState.
     */
    private val firstGroup = "<member>" +
        "<AutoScalingGroupName>asg-a</AutoScalingGroupName><AutoScalingGroupARN>arn:asg-a</AutoScalingGroupARN>" +
        "<LaunchTemplate>$template</LaunchTemplate>" +
        "<MixedInstancesPolicy><LaunchTemplate><LaunchTemplateSpecification>$template</LaunchTemplateSpecification><Overrides>" +
        "<member><InstanceType>m5.large</InstanceType><WeightedCapacity>2</WeightedCapacity></member>" +
        "<member><LaunchTemplateSpecification><LaunchTemplateName>arm</LaunchTemplateName><Version>1</Version></LaunchTemplateSpecification>" +
        "<ImageId>ami-9</ImageId>$requirements</member>" +
        "</Overrides></LaunchTemplate><InstancesDistribution>" +
        "<OnDemandAllocationStrategy>prioritized</OnDemandAllocationStrategy><OnDemandBaseCapacity>1</OnDemandBaseCapacity>" +
        "<OnDemandPercentageAboveBaseCapacity>50</OnDemandPercentageAboveBaseCapacity>" +
        "<SpotAllocationStrategy>price-capacity-optimized</SpotAllocationStrategy><SpotInstancePools>3</SpotInstancePools>" +
        "<SpotMaxPrice>0.12</SpotMaxPrice></InstancesDistribution></MixedInstancesPolicy>" +
        "<MinSize>1</MinSize><MaxSize>10</MaxSize><DesiredCapacity>4</DesiredCapacity><DesiredCapacityType>units</DesiredCapacityType>" +
        "<PredictedCapacity>5</PredictedCapacity><DefaultCooldown>300</DefaultCooldown><DefaultInstanceWarmup>60</DefaultInstanceWarmup>" +
        "<AvailabilityZones><member>us-east-1a</member><member>us-east-1b</member></AvailabilityZones>" +
        "<LoadBalancerNames><member>lb-1</member></LoadBalancerNames><TargetGroupARNs><member>arn:tg-1</member></TargetGroupARNs>" +
        "<HealthCheckType>ELB</HealthCheckType><HealthCheckGracePeriod>120</HealthCheckGracePeriod>" +
        "<Instances><member><InstanceId>i-1</InstanceId><InstanceType>m5.large</InstanceType><AvailabilityZone>us-east-1a</AvailabilityZone>" +
        "<LifecycleState>InService</LifecycleState><HealthStatus>Healthy</HealthStatus><LaunchTemplate>$template</LaunchTemplate>" +
        "<ProtectedFromScaleIn>true</ProtectedFromScaleIn><WeightedCapacity>2</WeightedCapacity></member>" +
        "<member><InstanceId>i-2</InstanceId><LaunchConfigurationName>lc-old</LaunchConfigurationName>" +
        "<ProtectedFromScaleIn>false</ProtectedFromScaleIn></member></Instances>" +
        "<CreatedTime>2024-03-01T12:30:00.000Z</CreatedTime>" +
        "<SuspendedProcesses><member><ProcessName>Launch</ProcessName><SuspensionReason>User</SuspensionReason></member></SuspendedProcesses>" +
        "<PlacementGroup>pg-1</PlacementGroup><VPCZoneIdentifier>subnet-1,subnet-2</VPCZoneIdentifier>" +
        "<EnabledMetrics><member><Metric>GroupMinSize</Metric><Granularity>1Minute</Granularity></member></EnabledMetrics>" +
        "<Status>Delete in progress</Status>" +
        "<Tags><member><ResourceId>asg-a</ResourceId><ResourceType>auto-scaling-group</ResourceType><Key>env</Key><Value>prod</Value>" +
        "<PropagateAtLaunch>true</PropagateAtLaunch></member></Tags>" +
        "<TerminationPolicies><member>OldestInstance</member><member>Default</member></TerminationPolicies>" +
        "<NewInstancesProtectedFromScaleIn>true</NewInstancesProtectedFromScaleIn>" +
        "<ServiceLinkedRoleARN>arn:role</ServiceLinkedRoleARN><MaxInstanceLifetime>86400</MaxInstanceLifetime>" +
        "<CapacityRebalance>false</CapacityRebalance><Context>ctx</Context><WarmPoolSize>2</WarmPoolSize>" +
        "<WarmPoolConfiguration><MinSize>1</MinSize><PoolState>Stopped</PoolState></WarmPoolConfiguration>" +
        "<TrafficSources><member><Identifier>arn:tg-1</Identifier><Type>elbv2</Type></member></TrafficSources>" +
        "</member>"

    /**
     * A minimal group with a launch configuration name, sizes and one zone. Every other field,
     * including instances and any launch template, is absent.
     */
    private val secondGroup = "<member><AutoScalingGroupName>asg-b</AutoScalingGroupName>" +
        "<LaunchConfigurationName>lc-b</LaunchConfigurationName><MinSize>0</MinSize><MaxSize>2</MaxSize>" +
        "<AvailabilityZones><member>eu-west-1c</member></AvailabilityZones></member>"

    @Test
    fun readsAutoScalingGroups() {
        // runBlocking is called inside a non-suspending test and returns the response, so the
        // assertions that follow run outside the coroutine.
        val response = runBlocking {
            DescribeAutoScalingGroupsOperationDeserializer().deserialize(
                ExecutionContext(),
                callOf(success("DescribeAutoScalingGroups", "<AutoScalingGroups>$firstGroup$secondGroup</AutoScalingGroups><NextToken>next-1</NextToken>")),
            )
        }
        assertEquals("next-1", response.nextToken)
        // Destructuring takes the first two groups. With fewer than two, component2 would throw
        // before any field is checked.
        val (a, b) = response.autoScalingGroups!!
        // The lists are compared position by position, so each expected value lines up with the
        // property at the same index. The final null is launchConfigurationName, which firstGroup
        // omits.
        assertEquals(
            listOf("asg-a", "arn:asg-a", 1, 10, 4, "units", 5, 300, 60, "ELB", 120, "pg-1", "subnet-1,subnet-2", "Delete in progress",
                true, "arn:role", 86400, false, "ctx", 2, null),
            listOf(a.autoScalingGroupName, a.autoScalingGroupArn, a.minSize, a.maxSize, a.desiredCapacity, a.desiredCapacityType,
                a.predictedCapacity, a.defaultCooldown, a.defaultInstanceWarmup, a.healthCheckType, a.healthCheckGracePeriod,
                a.placementGroup, a.vpcZoneIdentifier, a.status, a.newInstancesProtectedFromScaleIn, a.serviceLinkedRoleArn,
                a.maxInstanceLifetime, a.capacityRebalance, a.context, a.warmPoolSize, a.launchConfigurationName),
        )
        // The body's timestamp has .000 fractional seconds, while the expected Instant is parsed
        // without them. The two must be equal.
        assertEquals(Instant.fromIso8601("2024-03-01T12:30:00Z"), a.createdTime)
        assertEquals(
            listOf(listOf("us-east-1a", "us-east-1b"), listOf("lb-1"), listOf("arn:tg-1"), listOf("OldestInstance", "Default")),
            listOf(a.availabilityZones, a.loadBalancerNames, a.targetGroupArNs, a.terminationPolicies),
        )
        // Related properties are joined into one string per element, so a single assertion covers
        // several fields. SuspendedProcesses, for example, becomes "Launch: User".
        assertEquals(listOf("Launch: User"), a.suspendedProcesses!!.map { "${it.processName}: ${it.suspensionReason}" })
        assertEquals(listOf("GroupMinSize/1Minute"), a.enabledMetrics!!.map { "${it.metric}/${it.granularity}" })
        assertEquals(listOf("asg-a auto-scaling-group env=prod true"), a.tags!!.map { "${it.resourceId} ${it.resourceType} ${it.key}=${it.value} ${it.propagateAtLaunch}" })
        assertEquals(listOf("arn:tg-1 elbv2"), a.trafficSources!!.map { "${it.identifier} ${it.type}" })
        // The PoolState text Stopped must be parsed into the WarmPoolState.Stopped value, not left
        // as a string.
        assertEquals(listOf(1, WarmPoolState.Stopped), a.warmPoolConfiguration!!.let { listOf(it.minSize, it.poolState) })
        // spec returns null for a missing specification, and prints "null" for any missing part.
        // For example, the second override, which has no LaunchTemplateId, formats as
        // "null/arm/1".
        val spec = { s: LaunchTemplateSpecification? -> s?.let { "${it.launchTemplateId}/${it.launchTemplateName}/${it.version}" } }
        assertEquals("lt-1/web/3", spec(a.launchTemplate))
        // Absent elements print as "null" in these strings. For example, i-2 has only InstanceId,
        // LaunchConfigurationName and ProtectedFromScaleIn, so its line reads "i-2 null null null
        // null lc-old null false null".
        assertEquals(
            listOf("i-1 m5.large us-east-1a InService Healthy null lt-1/web/3 true 2", "i-2 null null null null lc-old null false null"),
            a.instances!!.map {
                "${it.instanceId} ${it.instanceType} ${it.availabilityZone} ${it.lifecycleState} ${it.healthStatus} " +
                    "${it.launchConfigurationName} ${spec(it.launchTemplate)} ${it.protectedFromScaleIn} ${it.weightedCapacity}"
            },
        )

        val policy = a.mixedInstancesPolicy!!
        assertEquals("lt-1/web/3", spec(policy.launchTemplate!!.launchTemplateSpecification))
        val (o1, o2) = policy.launchTemplate!!.overrides!!
        // Here the override's weightedCapacity is compared with the String "2", whereas the
        // instance weightedCapacity above prints from the number 2. The first override has no
        // image, specification or requirements.
        assertEquals(listOf("m5.large", "2", null, null, null), listOf(o1.instanceType, o1.weightedCapacity, o1.imageId, o1.launchTemplateSpecification, o1.instanceRequirements))
        assertEquals(listOf(null, null, "ami-9", "null/arm/1"), listOf(o2.instanceType, o2.weightedCapacity, o2.imageId, spec(o2.launchTemplateSpecification)))
        with(policy.instancesDistribution!!) {
            // spotMaxPrice is expected as the String "0.12". The other strategies are strings and
            // the capacities are Ints.
            assertEquals(
                listOf("prioritized", 1, 50, "price-capacity-optimized", 3, "0.12"),
                listOf(onDemandAllocationStrategy, onDemandBaseCapacity, onDemandPercentageAboveBaseCapacity, spotAllocationStrategy, spotInstancePools, spotMaxPrice),
            )
        }
        with(o2.instanceRequirements!!) {
            // listOf<Any?> keeps each expected value boxed as written. Because a boxed Int never
            // equals a boxed Double, 4.0 and 500.0 assert that those bounds decode as Doubles,
            // while 2 and 8 must decode as Ints. TotalLocalStorageGb's 10.5 and 500.0 come from
            // the Min/Max Double reader earlier in this document.
            assertEquals(
                listOf<Any?>(2, 8, 4096, 16384, 1.5, 4.0, 1, 4, 10.5, 500.0, 100, 1000, 1, 2, 8192, 32768, 0.5, 25.0),
                listOf(vCpuCount!!.min, vCpuCount!!.max, memoryMib!!.min, memoryMib!!.max, memoryGiBPerVCpu!!.min, memoryGiBPerVCpu!!.max,
                    networkInterfaceCount!!.min, networkInterfaceCount!!.max, totalLocalStorageGb!!.min, totalLocalStorageGb!!.max,
                    baselineEbsBandwidthMbps!!.min, baselineEbsBandwidthMbps!!.max, acceleratorCount!!.min, acceleratorCount!!.max,
                    acceleratorTotalMemoryMib!!.min, acceleratorTotalMemoryMib!!.max, networkBandwidthGbps!!.min, networkBandwidthGbps!!.max),
            )
            // These lists hold enum-like wrapper values, so each is mapped to its raw value before
            // the comparison.
            assertEquals(
                listOf<Any?>(listOf("intel", "amd"), listOf("current"), listOf("ssd", "hdd"), listOf("gpu"), listOf("nvidia"), listOf("t4", "a100")),
                listOf(cpuManufacturers!!.map { it.value }, instanceGenerations!!.map { it.value }, localStorageTypes!!.map { it.value },
                    acceleratorTypes!!.map { it.value }, acceleratorManufacturers!!.map { it.value }, acceleratorNames!!.map { it.value }),
            )
            // excludedInstanceTypes and allowedInstanceTypes are compared as plain string lists,
            // wildcards included, while bareMetal, burstablePerformance and localStorage are
            // unwrapped through value.
            assertEquals(
                listOf<Any?>("excluded", "included", "required", true, 80, 30, listOf("t2.*"), listOf("m5.*", "c5.*")),
                listOf(bareMetal!!.value, burstablePerformance!!.value, localStorage!!.value, requireHibernateSupport,
                    spotMaxPricePercentageOverLowestPrice, onDemandMaxPricePercentageOverLowestPrice, excludedInstanceTypes, allowedInstanceTypes),
            )
        }

        // The sparse group must decode to null for the instances, launch template and mixed
        // instances policy that its XML leaves out. Its minSize of 0 must still come back as 0.
        assertEquals(
            listOf("asg-b", "lc-b", 0, 2, listOf("eu-west-1c"), null, null, null),
            listOf(b.autoScalingGroupName, b.launchConfigurationName, b.minSize, b.maxSize, b.availabilityZones, b.instances, b.launchTemplate, b.mixedInstancesPolicy),
        )
    }

    @Test
    fun readsWarmPool() {
        val response = runBlocking {
            // The body places WarmPoolConfiguration, Instances and NextToken side by side at the
            // top level of the result.
            DescribeWarmPoolOperationDeserializer().deserialize(
                ExecutionContext(),
                callOf(
                    success(
                        "DescribeWarmPool",
                        "<WarmPoolConfiguration><MaxGroupPreparedCapacity>6</MaxGroupPreparedCapacity><MinSize>2</MinSize>" +
                            "<PoolState>Hibernated</PoolState><Status>PendingDelete</Status>" +
                            "<InstanceReusePolicy><ReuseOnScaleIn>true</ReuseOnScaleIn></InstanceReusePolicy></WarmPoolConfiguration>" +
                            "<Instances><member><InstanceId>i-w1</InstanceId><InstanceType>t3.micro</InstanceType>" +
                            "<AvailabilityZone>us-east-1a</AvailabilityZone><LifecycleState>Warmed:Hibernated</LifecycleState>" +
                            "<HealthStatus>Healthy</HealthStatus><LaunchTemplate>$template</LaunchTemplate></member>" +
                            "<member><InstanceId>i-w2</InstanceId><LifecycleState>Warmed:Pending</LifecycleState>" +
                            "<LaunchConfigurationName>lc-w</LaunchConfigurationName><WeightedCapacity>1</WeightedCapacity></member></Instances>" +
                            "<NextToken>wp-2</NextToken>",
                    ),
                ),
            )
        }
        assertEquals("wp-2", response.nextToken)
        with(response.warmPoolConfiguration!!) {
            // Hibernated and PendingDelete must be parsed into their WarmPoolState and
            // WarmPoolStatus values. reuseOnScaleIn is read through the nested
            // InstanceReusePolicy.
            assertEquals(
                listOf(6, 2, WarmPoolState.Hibernated, WarmPoolStatus.PendingDelete, true),
                listOf(maxGroupPreparedCapacity, minSize, poolState, status, instanceReusePolicy!!.reuseOnScaleIn),
            )
        }
        // i-w2 has no launch template, so the safe call prints "null" for its id. Its
        // WeightedCapacity of 1 appears only on this second instance.
        assertEquals(
            listOf("i-w1 t3.micro us-east-1a Warmed:Hibernated Healthy null lt-1 null", "i-w2 null null Warmed:Pending null lc-w null 1"),
            response.instances!!.map {
                "${it.instanceId} ${it.instanceType} ${it.availabilityZone} ${it.lifecycleState} ${it.healthStatus} " +
                    "${it.launchConfigurationName} ${it.launchTemplate?.launchTemplateId} ${it.weightedCapacity}"
            },
        )
    }

    @Test
    fun mapsErrorCodesToTypedExceptions() {
        // Each lambda wraps runBlocking, so assertFailsWith can call it from this non-suspending
        // test. Every body is sent with status 400.
        val groups = { body: String -> runBlocking { DescribeAutoScalingGroupsOperationDeserializer().deserialize(ExecutionContext(), callOf(body, 400)) } }
        val warmPool = { body: String -> runBlocking { DescribeWarmPoolOperationDeserializer().deserialize(ExecutionContext(), callOf(body, 400)) } }
        // Each assertion requires the specific exception subclass and checks that its errorCode
        // still carries the code from the body. For example, InvalidNextToken becomes an
        // InvalidNextToken exception with errorCode InvalidNextToken.
        assertEquals("ResourceContention", assertFailsWith<ResourceContentionFault> { groups(errorBody("ResourceContention", "busy")) }.errorCode)
        assertEquals("InvalidNextToken", assertFailsWith<InvalidNextToken> { warmPool(errorBody("InvalidNextToken", "bad")) }.errorCode)
        assertEquals("LimitExceeded", assertFailsWith<LimitExceededFault> { warmPool(errorBody("LimitExceeded", "too many")) }.errorCode)
    }
}
