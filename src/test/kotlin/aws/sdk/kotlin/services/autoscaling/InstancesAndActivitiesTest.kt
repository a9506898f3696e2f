/*
 * Tests standby, detach, launch and scaling-activity operations. Four of them return the same list
 * of Activity records. A shared XML fixture of two activities is parsed by each of these
 * operations' deserializers and checked by assertActivities, so one expectation covers all four.
 * DetachInstances is run through two same-named serializer and deserializer pairs, from the
 * transform and serde packages, with the serde ones imported under S-prefixed aliases. Both pairs
 * must produce the same body and the same activities.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.Activity
import aws.sdk.kotlin.services.autoscaling.model.DescribeScalingActivitiesRequest
import aws.sdk.kotlin.services.autoscaling.model.DetachInstancesRequest
import aws.sdk.kotlin.services.autoscaling.model.EnterStandbyRequest
import aws.sdk.kotlin.services.autoscaling.model.ExitStandbyRequest
import aws.sdk.kotlin.services.autoscaling.model.InvalidNextToken
import aws.sdk.kotlin.services.autoscaling.model.LaunchInstancesRequest
import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.sdk.kotlin.services.autoscaling.model.RetryStrategy
import aws.sdk.kotlin.services.autoscaling.serde.LaunchInstancesOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeScalingActivitiesOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeScalingActivitiesOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DetachInstancesOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DetachInstancesOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.EnterStandbyOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.EnterStandbyOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.ExitStandbyOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.ExitStandbyOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import aws.sdk.kotlin.services.autoscaling.serde.DetachInstancesOperationDeserializer as SDetachInstancesOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.serde.DetachInstancesOperationSerializer as SDetachInstancesOperationSerializer

class InstancesAndActivitiesTest {
    private val context = ExecutionContext()
    /**
     * Instance ids reused by the standby and detach tests. Their list order sets the member
     * indexes in idsForm.
     */
    private val ids = listOf("i-0a1", "i-0b2")
    private val idsForm = "&InstanceIds.member.1=i-0a1&InstanceIds.member.2=i-0b2"

    /**
     * Activity n is finished when end is true: it then has an EndTime, status Successful and
     * progress 100; otherwise it has no EndTime, status InProgress and progress 50. StartTime
     * carries .250 milliseconds, and n is spliced into the minute digit, so n must be a single
     * digit.
     */
    private fun activityXml(n: Int, end: Boolean) =
        "<member><ActivityId>act-$n</ActivityId><AutoScalingGroupName>asg</AutoScalingGroupName>" +
            "<Description>Moving i-$n</Description><Cause>cause $n</Cause><StartTime>2024-05-01T10:0$n:00.250Z</StartTime>" +
            (if (end) "<EndTime>2024-05-01T11:00:00Z</EndTime>" else "") +
            "<StatusCode>${if (end) "Successful" else "InProgress"}</StatusCode><StatusMessage>msg $n</StatusMessage>" +
            "<Progress>${if (end) 100 else 50}</Progress><Details>{\"Subnet\":\"s-$n\"}</Details>" +
            "<AutoScalingGroupState>state $n</AutoScalingGroupState>" +
            "<AutoScalingGroupARN>arn:asg/$n</AutoScalingGroupARN></member>"

    private val activitiesXml = "<Activities>${activityXml(1, true)}${activityXml(2, false)}</Activities>"

    /**
     * Each activity is joined into one pipe-separated line. A missing EndTime shows as the text
     * null, timestamps print in ISO form with the milliseconds kept, and the Details JSON text is
     * compared verbatim.
     */
    private fun assertActivities(activities: List<Activity>?) = assertEquals(
        listOf(
            "act-1|asg|Moving i-1|cause 1|2024-05-01T10:01:00.250Z|2024-05-01T11:00:00Z|Successful|msg 1|100|{\"Subnet\":\"s-1\"}|state 1|arn:asg/1",
            "act-2|asg|Moving i-2|cause 2|2024-05-01T10:02:00.250Z|null|InProgress|msg 2|50|{\"Subnet\":\"s-2\"}|state 2|arn:asg/2",
        ),
        activities!!.map {
            listOf(
                it.activityId, it.autoScalingGroupName, it.description, it.cause, it.startTime, it.endTime, it.statusCode,
                it.statusMessage, it.progress, it.details, it.autoScalingGroupState, it.autoScalingGroupArn,
            ).joinToString("|")
        },
    )

    @Test
    fun enterStandby() = runBlocking {
        val request = EnterStandbyRequest {
            autoScalingGroupName = "asg"
            instanceIds = ids
            // The boolean is written as the text true, and false is written the same way in the
            // detach test.
            shouldDecrementDesiredCapacity = true
        }
        assertFormPost(
            "Action=EnterStandby&Version=2011-01-01&AutoScalingGroupName=asg${idsForm}&ShouldDecrementDesiredCapacity=true",
            EnterStandbyOperationSerializer().serialize(context, request),
        )
        assertActivities(EnterStandbyOperationDeserializer().deserialize(context, callOf(success("EnterStandby", activitiesXml))).activities)
    }

    @Test
    fun exitStandby() = runBlocking {
        val request = ExitStandbyRequest {
            // The space in the group name becomes %20 in the body.
            autoScalingGroupName = "my asg"
            instanceIds = ids
        }
        assertFormPost(
            "Action=ExitStandby&Version=2011-01-01&AutoScalingGroupName=my%20asg$idsForm",
            ExitStandbyOperationSerializer().serialize(context, request),
        )
        assertActivities(ExitStandbyOperationDeserializer().deserialize(context, callOf(success("ExitStandby", activitiesXml))).activities)
    }

    @Test
    fun detachInstancesInBothPackages() = runBlocking {
        val request = DetachInstancesRequest {
            autoScalingGroupName = "asg"
            instanceIds = ids
            shouldDecrementDesiredCapacity = false
        }
        val expected = "Action=DetachInstances&Version=2011-01-01&AutoScalingGroupName=asg$idsForm&ShouldDecrementDesiredCapacity=false"
        assertFormPost(expected, DetachInstancesOperationSerializer().serialize(context, request))
        // The serializers from both packages must emit the identical body for the same request.
        assertFormPost(expected, SDetachInstancesOperationSerializer().serialize(context, request))

        val body = success("DetachInstances", activitiesXml)
        assertActivities(DetachInstancesOperationDeserializer().deserialize(context, callOf(body)).activities)
        // The serde deserializer also takes the body bytes, encoded from the same string as the
        // call body.
        assertActivities(SDetachInstancesOperationDeserializer().deserialize(context, callOf(body), body.encodeToByteArray()).activities)
    }

    @Test
    fun detachInstancesMapsResourceContentionInBothPackages() = runBlocking {
        val body = errorBody("ResourceContention", "busy")
        // The fault is chosen by error code, not by status, so a 500 carrying ResourceContention
        // still yields ResourceContentionFault in both packages.
        val t = assertFailsWith<ResourceContentionFault> { DetachInstancesOperationDeserializer().deserialize(context, callOf(body, 500)) }
        val s = assertFailsWith<ResourceContentionFault> {
            SDetachInstancesOperationDeserializer().deserialize(context, callOf(body, 500), body.encodeToByteArray())
        }
        assertEquals(listOf("ResourceContention", "ResourceContention"), listOf(t.errorCode, s.errorCode))
    }

    @Test
    fun launchInstancesClientToken() {
        val request = LaunchInstancesRequest {
            autoScalingGroupName = "asg"
            availabilityZones = listOf("us-east-1a", "us-east-1b")
            clientToken = "tok-1"
            requestedCapacity = 3
            // The enum value RetryWithGroupConfiguration serializes to
            // retry-with-group-configuration.
            retryStrategy = RetryStrategy.RetryWithGroupConfiguration
            subnetIds = listOf("subnet-1")
        }
        assertFormPost(
            "Action=LaunchInstances&Version=2011-01-01&AutoScalingGroupName=asg" +
                "&AvailabilityZones.member.1=us-east-1a&AvailabilityZones.member.2=us-east-1b&ClientToken=tok-1" +
                "&RequestedCapacity=3&RetryStrategy=retry-with-group-configuration&SubnetIds.member.1=subnet-1",
            LaunchInstancesOperationSerializer().serialize(context, request),
        )

        // With no client token set, the serializer generates one. The regex must match the whole
        // body and accepts exactly 36 lowercase hex digits or hyphens, the shape of a UUID string.
        // It also shows that unset lists and numbers write nothing, and the body is passed as the
        // failure message.
        val generated = bodyOf(LaunchInstancesOperationSerializer().serialize(context, LaunchInstancesRequest { autoScalingGroupName = "asg" }))
        assertTrue(
            Regex("Action=LaunchInstances&Version=2011-01-01&AutoScalingGroupName=asg&ClientToken=[0-9a-f-]{36}").matches(generated),
            generated,
        )
    }

    @Test
    fun describeScalingActivities() = runBlocking {
        val request = DescribeScalingActivitiesRequest {
            activityIds = listOf("act-1", "act-2")
            autoScalingGroupName = "asg"
            includeDeletedGroups = true
            maxRecords = 20
            nextToken = "tok-1"
        }
        assertFormPost(
            "Action=DescribeScalingActivities&Version=2011-01-01&ActivityIds.member.1=act-1&ActivityIds.member.2=act-2" +
                "&AutoScalingGroupName=asg&IncludeDeletedGroups=true&MaxRecords=20&NextToken=tok-1",
            DescribeScalingActivitiesOperationSerializer().serialize(context, request),
        )
        // NextToken follows the activities list inside the result element and is read alongside
        // it.
        val response = DescribeScalingActivitiesOperationDeserializer().deserialize(
            context,
            callOf(success("DescribeScalingActivities", "$activitiesXml<NextToken>tok-2</NextToken>")),
        )
        assertActivities(response.activities)
        assertEquals("tok-2", response.nextToken)

        // An invalid pagination token maps to the typed InvalidNextToken exception, as it does for
        // the other describe operations.
        val error = assertFailsWith<InvalidNextToken> {
            DescribeScalingActivitiesOperationDeserializer().deserialize(context, callOf(errorBody("InvalidNextToken", "bad token"), 400))
        }
        assertEquals("InvalidNextToken", error.errorCode)
    }
}
