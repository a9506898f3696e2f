/*
 * Covers the StartInstanceRefresh, DescribeInstanceRefreshes, RollbackInstanceRefresh and
 * PutWarmPool operations: how requests serialize to form bodies, how XML results parse and how
 * error codes map to typed faults. The start, describe and rollback tests use deserializers from
 * the transform package inside runBlocking. The warm-pool test calls the serde-package
 * deserializer directly, outside runBlocking, and passes it the raw body bytes as a third
 * argument. Every call in the class shares the single ExecutionContext field, while each call
 * builds its own serializer or deserializer.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.ActiveInstanceRefreshNotFoundFault
import aws.sdk.kotlin.services.autoscaling.model.DescribeInstanceRefreshesRequest
import aws.sdk.kotlin.services.autoscaling.model.DesiredConfiguration
import aws.sdk.kotlin.services.autoscaling.model.InstanceRefreshInProgressFault
import aws.sdk.kotlin.services.autoscaling.model.InstanceRefreshProgressDetails
import aws.sdk.kotlin.services.autoscaling.model.InstanceRefreshStatus
import aws.sdk.kotlin.services.autoscaling.model.InstancesDistribution
import aws.sdk.kotlin.services.autoscaling.model.InvalidNextToken
import aws.sdk.kotlin.services.autoscaling.model.IrreversibleInstanceRefreshFault
import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplate
import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateOverrides
import aws.sdk.kotlin.services.autoscaling.model.LaunchTemplateSpecification
import aws.sdk.kotlin.services.autoscaling.model.LimitExceededFault
import aws.sdk.kotlin.services.autoscaling.model.MixedInstancesPolicy
import aws.sdk.kotlin.services.autoscaling.model.PutWarmPoolResponse
import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.sdk.kotlin.services.autoscaling.model.RollbackInstanceRefreshRequest
import aws.sdk.kotlin.services.autoscaling.model.StartInstanceRefreshRequest
import aws.sdk.kotlin.services.autoscaling.serde.PutWarmPoolOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeInstanceRefreshesOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeInstanceRefreshesOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.RollbackInstanceRefreshOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.RollbackInstanceRefreshOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.StartInstanceRefreshOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.StartInstanceRefreshOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs

class InstanceRefreshAndWarmPoolTest {
    /**
     * One context is reused by every serializer and deserializer call in this class.
     */
    private val context = ExecutionContext()

    @Test
    fun startInstanceRefresh() = runBlocking {
        val request = StartInstanceRefreshRequest {
            autoScalingGroupName = "web-asg"
            strategy = "Rolling"
            desiredConfiguration = DesiredConfiguration {
                launchTemplate = LaunchTemplateSpecification {
                    launchTemplateId = "lt-1"
                    // The backslash keeps Kotlin from treating $Latest as a string template. The
                    // literal dollar sign is then percent-encoded to %24Latest in the body.
                    version = "\$Latest"
                }
                mixedInstancesPolicy = MixedInstancesPolicy {
                    launchTemplate = LaunchTemplate {
                        overrides = listOf(
                            LaunchTemplateOverrides { instanceType = "m5.large" },
                            LaunchTemplateOverrides { instanceType = "c5.large" },
                        )
                    }
                    instancesDistribution = InstancesDistribution { onDemandBaseCapacity = 1 }
                }
            }
        }
        // Shared prefix for the two overrides. The nested list is numbered from 1, so m5.large
        // becomes member.1 and c5.large becomes member.2.
        val overrides = "&DesiredConfiguration.MixedInstancesPolicy.LaunchTemplate.Overrides.member"
        // Nested structures flatten into dotted parameter names with one segment per structure
        // level, for example
        // DesiredConfiguration.MixedInstancesPolicy.InstancesDistribution.OnDemandBaseCapacity=1.
        assertFormPost(
            "Action=StartInstanceRefresh&Version=2011-01-01&AutoScalingGroupName=web-asg&Strategy=Rolling" +
                "&DesiredConfiguration.LaunchTemplate.LaunchTemplateId=lt-1&DesiredConfiguration.LaunchTemplate.Version=%24Latest" +
                "$overrides.1.InstanceType=m5.large$overrides.2.InstanceType=c5.large" +
                "&DesiredConfiguration.MixedInstancesPolicy.InstancesDistribution.OnDemandBaseCapacity=1",
            StartInstanceRefreshOperationSerializer().serialize(context, request),
        )

        // A plain lambda cannot call the suspending deserializer, so each call nests its own
        // runBlocking inside the outer one.
        val deserialize = { body: String, status: Int -> runBlocking { StartInstanceRefreshOperationDeserializer().deserialize(context, callOf(body, status)) } }
        assertEquals("ir-1", deserialize(success("StartInstanceRefresh", "<InstanceRefreshId>ir-1</InstanceRefreshId>"), 200).instanceRefreshId)
        // The code InstanceRefreshInProgress maps to InstanceRefreshInProgressFault, and errorCode
        // keeps the code without the Fault suffix.
        val err = assertFailsWith<InstanceRefreshInProgressFault> { deserialize(errorBody("InstanceRefreshInProgress", "already running"), 400) }
        assertEquals(listOf("InstanceRefreshInProgress", "already running"), listOf(err.errorCode, err.message))
    }

    @Test
    fun describeInstanceRefreshes() = runBlocking {
        val request = DescribeInstanceRefreshesRequest {
            autoScalingGroupName = "web-asg"
            instanceRefreshIds = listOf("ir-1", "ir-2")
            nextToken = "tok-1"
            maxRecords = 10
        }
        assertFormPost(
            "Action=DescribeInstanceRefreshes&Version=2011-01-01&AutoScalingGroupName=web-asg" +
                "&InstanceRefreshIds.member.1=ir-1&InstanceRefreshIds.member.2=ir-2&NextToken=tok-1&MaxRecords=10",
            DescribeInstanceRefreshesOperationSerializer().serialize(context, request),
        )

        // Builds both pool progress blocks. InstancesToUpdate is derived as 10 - pct / 10 with
        // integer division, so 40 gives 6, 20 gives 8, 80 gives 2 and 70 gives 3, which are the
        // counts asserted through progressOf below.
        val progress = { live: Int, warm: Int ->
            "<LivePoolProgress><PercentageComplete>$live</PercentageComplete><InstancesToUpdate>${10 - live / 10}</InstancesToUpdate></LivePoolProgress>" +
                "<WarmPoolProgress><PercentageComplete>$warm</PercentageComplete><InstancesToUpdate>${10 - warm / 10}</InstancesToUpdate></WarmPoolProgress>"
        }
        // Fully populated refresh. Every optional section is present, so each nested structure,
        // the timestamps and the CheckpointPercentages integer list are all parsed at least once.
        val first = "<member><InstanceRefreshId>ir-1</InstanceRefreshId><AutoScalingGroupName>web-asg</AutoScalingGroupName>" +
            "<Status>RollbackInProgress</Status><StatusReason>rolling back</StatusReason>" +
            "<StartTime>2026-01-02T03:04:05Z</StartTime><EndTime>2026-01-02T04:00:00Z</EndTime>" +
            "<PercentageComplete>40</PercentageComplete><InstancesToUpdate>6</InstancesToUpdate>" +
            "<ProgressDetails>${progress(40, 20)}</ProgressDetails>" +
            "<Preferences><MinHealthyPercentage>90</MinHealthyPercentage><InstanceWarmup>60</InstanceWarmup>" +
            "<CheckpointPercentages><member>50</member><member>100</member></CheckpointPercentages>" +
            "<CheckpointDelay>300</CheckpointDelay><SkipMatching>true</SkipMatching><AutoRollback>false</AutoRollback>" +
            "<ScaleInProtectedInstances>Ignore</ScaleInProtectedInstances><StandbyInstances>Wait</StandbyInstances>" +
            "<MaxHealthyPercentage>120</MaxHealthyPercentage><BakeTime>30</BakeTime></Preferences>" +
            "<DesiredConfiguration><LaunchTemplate><LaunchTemplateName>web-lt</LaunchTemplateName><Version>4</Version></LaunchTemplate>" +
            "<MixedInstancesPolicy><InstancesDistribution><SpotMaxPrice>0.5</SpotMaxPrice></InstancesDistribution></MixedInstancesPolicy>" +
            "</DesiredConfiguration>" +
            "<RollbackDetails><RollbackReason>alarm</RollbackReason><RollbackStartTime>2026-01-02T03:30:00Z</RollbackStartTime>" +
            "<PercentageCompleteOnRollback>80</PercentageCompleteOnRollback><InstancesToUpdateOnRollback>2</InstancesToUpdateOnRollback>" +
            "<ProgressDetailsOnRollback>${progress(80, 70)}</ProgressDetailsOnRollback></RollbackDetails></member>"
        // Minimal refresh with only an id, a group, a status and a start time. It checks that
        // absent sections come back as null.
        val second = "<member><InstanceRefreshId>ir-2</InstanceRefreshId><AutoScalingGroupName>web-asg</AutoScalingGroupName>" +
            "<Status>Pending</Status><StartTime>2026-01-03T00:00:00Z</StartTime></member>"
        val response = DescribeInstanceRefreshesOperationDeserializer().deserialize(
            context,
            callOf(success("DescribeInstanceRefreshes", "<InstanceRefreshes>$first$second</InstanceRefreshes><NextToken>tok-2</NextToken>")),
        )
        assertEquals("tok-2", response.nextToken)
        // Destructuring takes only the first two elements, so the size check makes sure no extra
        // refresh was parsed.
        val (one, two) = response.instanceRefreshes!!.also { assertEquals(2, it.size) }
        // Status text such as RollbackInProgress parses into the matching InstanceRefreshStatus
        // value, and timestamps parse into Instant values read as ISO-8601.
        assertEquals(
            listOf("ir-1", "web-asg", InstanceRefreshStatus.RollbackInProgress, "rolling back", Instant.fromIso8601("2026-01-02T03:04:05Z"), Instant.fromIso8601("2026-01-02T04:00:00Z"), 40, 6),
            listOf(one.instanceRefreshId, one.autoScalingGroupName, one.status, one.statusReason, one.startTime, one.endTime, one.percentageComplete, one.instancesToUpdate),
        )
        // Flattens a progress structure into live percentage, live count, warm percentage and warm
        // count. The !! calls make the test fail if any part came back null.
        val progressOf = { p: InstanceRefreshProgressDetails? ->
            listOf(p!!.livePoolProgress!!.percentageComplete, p.livePoolProgress!!.instancesToUpdate, p.warmPoolProgress!!.percentageComplete, p.warmPoolProgress!!.instancesToUpdate)
        }
        assertEquals(listOf(40, 6, 20, 8), progressOf(one.progressDetails))
        val prefs = one.preferences!!
        // Preferences mix integers, an integer list and booleans. The values Ignore and Wait are
        // expected as plain strings, and list equality requires the parsed values to equal those
        // strings.
        assertEquals(
            listOf(90, 60, listOf(50, 100), 300, true, false, "Ignore", "Wait", 120, 30),
            listOf(prefs.minHealthyPercentage, prefs.instanceWarmup, prefs.checkpointPercentages, prefs.checkpointDelay, prefs.skipMatching, prefs.autoRollback, prefs.scaleInProtectedInstances, prefs.standbyInstances, prefs.maxHealthyPercentage, prefs.bakeTime),
        )
        val desired = one.desiredConfiguration!!
        // SpotMaxPrice stays the string 0.5, and Version stays the text 4 rather than a number.
        assertEquals(
            listOf("web-lt", "4", "0.5"),
            listOf(desired.launchTemplate!!.launchTemplateName, desired.launchTemplate!!.version, desired.mixedInstancesPolicy!!.instancesDistribution!!.spotMaxPrice),
        )
        val rollback = one.rollbackDetails!!
        assertEquals(
            listOf("alarm", Instant.fromIso8601("2026-01-02T03:30:00Z"), 80, 2),
            listOf(rollback.rollbackReason, rollback.rollbackStartTime, rollback.percentageCompleteOnRollback, rollback.instancesToUpdateOnRollback),
        )
        // Rollback progress parses into the same InstanceRefreshProgressDetails type as the main
        // progress, so progressOf serves both.
        assertEquals(listOf(80, 2, 70, 3), progressOf(rollback.progressDetailsOnRollback))
        // The sections missing from the minimal entry, namely preferences, progress and rollback
        // details, are null.
        assertEquals(
            listOf("ir-2", "web-asg", InstanceRefreshStatus.Pending, Instant.fromIso8601("2026-01-03T00:00:00Z"), null, null, null),
            listOf(two.instanceRefreshId, two.autoScalingGroupName, two.status, two.startTime, two.preferences, two.progressDetails, two.rollbackDetails),
        )

        val err = assertFailsWith<InvalidNextToken> {
            DescribeInstanceRefreshesOperationDeserializer().deserialize(context, callOf(errorBody("InvalidNextToken", "bad token"), 400))
        }
        assertEquals("InvalidNextToken", err.errorCode)
    }

    @Test
    fun rollbackInstanceRefresh() = runBlocking {
        // Only the required group name is set, so the body holds just Action, Version and
        // AutoScalingGroupName, and unset optional fields write nothing.
        assertFormPost(
            "Action=RollbackInstanceRefresh&Version=2011-01-01&AutoScalingGroupName=web-asg",
            RollbackInstanceRefreshOperationSerializer().serialize(context, RollbackInstanceRefreshRequest { autoScalingGroupName = "web-asg" }),
        )

        val deserialize = { body: String, status: Int -> runBlocking { RollbackInstanceRefreshOperationDeserializer().deserialize(context, callOf(body, status)) } }
        assertEquals("ir-7", deserialize(success("RollbackInstanceRefresh", "<InstanceRefreshId>ir-7</InstanceRefreshId>"), 200).instanceRefreshId)
        // IrreversibleInstanceRefresh and ActiveInstanceRefreshNotFound each map to their own
        // fault type, and errorCode keeps the code.
        val irreversible = assertFailsWith<IrreversibleInstanceRefreshFault> { deserialize(errorBody("IrreversibleInstanceRefresh", "too late"), 400) }
        assertEquals(listOf("IrreversibleInstanceRefresh", "too late"), listOf(irreversible.errorCode, irreversible.message))
        val notFound = assertFailsWith<ActiveInstanceRefreshNotFoundFault> { deserialize(errorBody("ActiveInstanceRefreshNotFound", "none"), 400) }
        assertEquals(listOf("ActiveInstanceRefreshNotFound", "none"), listOf(notFound.errorCode, notFound.message))
    }

    @Test
    fun putWarmPoolResponse() {
        // This deserializer takes the call and the body bytes separately, and both are built from
        // the same string so they agree.
        val deserialize = { body: String, status: Int -> PutWarmPoolOperationDeserializer().deserialize(context, callOf(body, status), body.encodeToByteArray()) }
        // An empty result element still yields a PutWarmPoolResponse, and only its type is
        // checked.
        assertIs<PutWarmPoolResponse>(deserialize(success("PutWarmPool", ""), 200))
        val limit = assertFailsWith<LimitExceededFault> { deserialize(errorBody("LimitExceeded", "too many"), 400) }
        assertEquals(listOf("LimitExceeded", "too many"), listOf(limit.errorCode, limit.message))
        val contention = assertFailsWith<ResourceContentionFault> { deserialize(errorBody("ResourceContention", "busy"), 400) }
        assertEquals(listOf("ResourceContention", "busy"), listOf(contention.errorCode, contention.message))
    }
}
