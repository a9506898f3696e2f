/*
 * Tests the scheduled-action operations in both directions. Each request test builds a request,
 * checks the serializer's form-encoded POST body as one exact string through assertFormPost, then
 * passes a canned XML response from callOf and success through the matching deserializer and
 * compares the parsed fields. The instants t1 and t2 build requests and also appear in expected
 * values, so changing one changes both sides. The last test sends 400 error bodies and checks that
 * each Code element selects a typed exception.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.AlreadyExistsFault
import aws.sdk.kotlin.services.autoscaling.model.BatchDeleteScheduledActionRequest
import aws.sdk.kotlin.services.autoscaling.model.BatchPutScheduledUpdateGroupActionRequest
import aws.sdk.kotlin.services.autoscaling.model.FailedScheduledUpdateGroupActionRequest
import aws.sdk.kotlin.services.autoscaling.model.InvalidNextToken
import aws.sdk.kotlin.services.autoscaling.model.LimitExceededFault
import aws.sdk.kotlin.services.autoscaling.model.PutScheduledUpdateGroupActionRequest
import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.sdk.kotlin.services.autoscaling.model.ScheduledUpdateGroupActionRequest
import aws.sdk.kotlin.services.autoscaling.serde.PutScheduledUpdateGroupActionOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.serde.PutScheduledUpdateGroupActionOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.BatchDeleteScheduledActionOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.BatchDeleteScheduledActionOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.BatchPutScheduledUpdateGroupActionOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.BatchPutScheduledUpdateGroupActionOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeScheduledActionsOperationDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ScheduledActionsTest {
    private val ctx = ExecutionContext()
    /**
     * t1 and t2 serialize as ISO-8601 text with each colon percent-encoded as %3A. The describe
     * test interpolates them through Instant.toString, so the parsed values must equal these exact
     * instants.
     */
    private val t1 = Instant.fromIso8601("2024-05-01T08:00:00Z")
    private val t2 = Instant.fromIso8601("2024-05-31T20:30:00Z")

    /**
     * Two failure entries, each a member element with a name, a code and a message. Both batch
     * tests wrap this same fragment in their own result element, so one expected list serves both.
     */
    private val failed = "<member><ScheduledActionName>scale-up</ScheduledActionName><ErrorCode>AlreadyExists</ErrorCode>" +
        "<ErrorMessage>exists</ErrorMessage></member><member><ScheduledActionName>scale-down</ScheduledActionName>" +
        "<ErrorCode>ValidationError</ErrorCode><ErrorMessage>bad time</ErrorMessage></member>"

    /**
     * Flattens each failure to "name code message" so that order and all three fields are compared
     * at once; the !! fails the test if the deserializer leaves the list null.
     */
    private fun show(f: List<FailedScheduledUpdateGroupActionRequest>?) = f!!.map { "${it.scheduledActionName} ${it.errorCode} ${it.errorMessage}" }

    @Test
    fun batchDeleteScheduledAction() = runBlocking {
        val request = BatchDeleteScheduledActionRequest {
            autoScalingGroupName = "my-asg"
            scheduledActionNames = listOf("scale-up", "scale-down")
        }
        // Lists serialize as Name.member.N with 1-based indices in list order, so scale-up becomes
        // member.1 and scale-down becomes member.2.
        assertFormPost(
            "Action=BatchDeleteScheduledAction&Version=2011-01-01&AutoScalingGroupName=my-asg" +
                "&ScheduledActionNames.member.1=scale-up&ScheduledActionNames.member.2=scale-down",
            BatchDeleteScheduledActionOperationSerializer().serialize(ctx, request),
        )

        val response = BatchDeleteScheduledActionOperationDeserializer()
            .deserialize(ctx, callOf(success("BatchDeleteScheduledAction", "<FailedScheduledActions>$failed</FailedScheduledActions>")))
        assertEquals(listOf("scale-up AlreadyExists exists", "scale-down ValidationError bad time"), show(response.failedScheduledActions))
    }

    @Test
    fun batchPutScheduledUpdateGroupAction() = runBlocking {
        val request = BatchPutScheduledUpdateGroupActionRequest {
            autoScalingGroupName = "my-asg"
            scheduledUpdateGroupActions = listOf(
                ScheduledUpdateGroupActionRequest {
                    scheduledActionName = "scale-up"
                    startTime = t1
                    endTime = t2
                    // Spaces and asterisks are percent-encoded, so "0 8 * * *" becomes
                    // 0%208%20%2A%20%2A%20%2A; the slash in the time zone becomes %2F.
                    recurrence = "0 8 * * *"
                    minSize = 1
                    maxSize = 5
                    desiredCapacity = 3
                    timeZone = "Europe/Paris"
                },
                ScheduledUpdateGroupActionRequest {
                    // Sets only a name, a start time and a desired capacity of zero. The expected
                    // body shows that unset fields produce no keys, while the zero is still
                    // written as DesiredCapacity=0.
                    scheduledActionName = "scale-down"
                    startTime = t2
                    desiredCapacity = 0
                },
            )
        }
        // Each field of a list member carries the ScheduledUpdateGroupActions.member.N prefix, and
        // the exact comparison fixes the order of fields within a member.
        assertFormPost(
            "Action=BatchPutScheduledUpdateGroupAction&Version=2011-01-01&AutoScalingGroupName=my-asg" +
                "&ScheduledUpdateGroupActions.member.1.DesiredCapacity=3" +
                "&ScheduledUpdateGroupActions.member.1.EndTime=2024-05-31T20%3A30%3A00Z" +
                "&ScheduledUpdateGroupActions.member.1.MaxSize=5&ScheduledUpdateGroupActions.member.1.MinSize=1" +
                "&ScheduledUpdateGroupActions.member.1.Recurrence=0%208%20%2A%20%2A%20%2A" +
                "&ScheduledUpdateGroupActions.member.1.ScheduledActionName=scale-up" +
                "&ScheduledUpdateGroupActions.member.1.StartTime=2024-05-01T08%3A00%3A00Z" +
                "&ScheduledUpdateGroupActions.member.1.TimeZone=Europe%2FParis" +
                "&ScheduledUpdateGroupActions.member.2.DesiredCapacity=0" +
                "&ScheduledUpdateGroupActions.member.2.ScheduledActionName=scale-down" +
                "&ScheduledUpdateGroupActions.member.2.StartTime=2024-05-31T20%3A30%3A00Z",
            BatchPutScheduledUpdateGroupActionOperationSerializer().serialize(ctx, request),
        )

        val response = BatchPutScheduledUpdateGroupActionOperationDeserializer().deserialize(
            ctx,
            callOf(success("BatchPutScheduledUpdateGroupAction", "<FailedScheduledUpdateGroupActions>$failed</FailedScheduledUpdateGroupActions>")),
        )
        assertEquals(listOf("scale-up AlreadyExists exists", "scale-down ValidationError bad time"), show(response.failedScheduledUpdateGroupActions))
    }

    @Test
    fun putScheduledUpdateGroupAction() = runBlocking<Unit> {
        val request = PutScheduledUpdateGroupActionRequest {
            autoScalingGroupName = "my-asg"
            scheduledActionName = "nightly"
            time = t1
            startTime = t1
            endTime = t2
            recurrence = "30 20 * * *"
            minSize = 0
            maxSize = 4
            desiredCapacity = 2
            timeZone = "UTC"
        }
        // A single request writes its fields at the top level with no member prefix. Time and
        // StartTime both come from t1, and MinSize=0 is still sent.
        assertFormPost(
            "Action=PutScheduledUpdateGroupAction&Version=2011-01-01&AutoScalingGroupName=my-asg&DesiredCapacity=2" +
                "&EndTime=2024-05-31T20%3A30%3A00Z&MaxSize=4&MinSize=0&Recurrence=30%2020%20%2A%20%2A%20%2A" +
                "&ScheduledActionName=nightly&StartTime=2024-05-01T08%3A00%3A00Z&Time=2024-05-01T08%3A00%3A00Z&TimeZone=UTC",
            PutScheduledUpdateGroupActionOperationSerializer().serialize(ctx, request),
        )

        val body = success("PutScheduledUpdateGroupAction", "").encodeToByteArray()
        // This deserializer takes the payload bytes as a separate argument, so the same body goes
        // both into the call and into body. The test passes if no exception is thrown on an empty
        // result element.
        PutScheduledUpdateGroupActionOperationDeserializer().deserialize(ctx, callOf(body.decodeToString()), body)
    }

    @Test
    fun describeScheduledActions() = runBlocking {
        // Builds one member element from the fields both actions share, derives the ARN from the
        // name, and appends extra XML for the rest.
        val action = { name: String, extra: String ->
            "<member><AutoScalingGroupName>my-asg</AutoScalingGroupName><ScheduledActionName>$name</ScheduledActionName>" +
                "<ScheduledActionARN>arn:aws:autoscaling:eu-west-1:123:scheduledUpdateGroupAction:$name</ScheduledActionARN>$extra</member>"
        }
        val result = "<ScheduledUpdateGroupActions>" +
            action(
                "scale-up",
                "<Time>2024-05-01T08:00:00Z</Time><StartTime>2024-05-01T08:00:00Z</StartTime><EndTime>2024-05-31T20:30:00Z</EndTime>" +
                    "<Recurrence>0 8 * * *</Recurrence><MinSize>1</MinSize><MaxSize>5</MaxSize><DesiredCapacity>3</DesiredCapacity>" +
                    "<TimeZone>Europe/Paris</TimeZone>",
            ) +
            action("scale-down", "<StartTime>2024-05-31T20:30:00Z</StartTime><DesiredCapacity>0</DesiredCapacity>") +
            "</ScheduledUpdateGroupActions><NextToken>tok-3</NextToken>"
        val response = DescribeScheduledActionsOperationDeserializer().deserialize(ctx, callOf(success("DescribeScheduledActions", result)))
        assertEquals("tok-3", response.nextToken)
        // Each action is flattened to eleven space-separated fields, and nulls print as "null", so
        // the second line checks the absent fields and the zero capacity together.
        assertEquals(
            listOf(
                "my-asg scale-up arn:aws:autoscaling:eu-west-1:123:scheduledUpdateGroupAction:scale-up " +
                    "$t1 $t1 $t2 0 8 * * * 1 5 3 Europe/Paris",
                "my-asg scale-down arn:aws:autoscaling:eu-west-1:123:scheduledUpdateGroupAction:scale-down " +
                    "null $t2 null null null null 0 null",
            ),
            response.scheduledUpdateGroupActions!!.map {
                "${it.autoScalingGroupName} ${it.scheduledActionName} ${it.scheduledActionArn} ${it.time} ${it.startTime} " +
                    "${it.endTime} ${it.recurrence} ${it.minSize} ${it.maxSize} ${it.desiredCapacity} ${it.timeZone}"
            },
        )
    }

    @Test
    fun mapsErrorCodesToTypedExceptions() = runBlocking {
        // Every failing call uses status 400 and the message "no". Only the code differs, so the
        // exception type must be chosen from the Code element.
        val fail = { code: String -> callOf(errorBody(code, "no"), 400) }
        // The put deserializer reads its payload from this separate byte array, so the array must
        // hold the same AlreadyExists body as the call.
        val putBody = errorBody("AlreadyExists", "no").encodeToByteArray()
        // assertFailsWith returns the thrown exception, which lets the checks below read its code
        // and message.
        val errors = listOf(
            assertFailsWith<AlreadyExistsFault> { PutScheduledUpdateGroupActionOperationDeserializer().deserialize(ctx, fail("AlreadyExists"), putBody) },
            assertFailsWith<AlreadyExistsFault> { BatchPutScheduledUpdateGroupActionOperationDeserializer().deserialize(ctx, fail("AlreadyExists")) },
            assertFailsWith<LimitExceededFault> { BatchPutScheduledUpdateGroupActionOperationDeserializer().deserialize(ctx, fail("LimitExceeded")) },
            assertFailsWith<ResourceContentionFault> { BatchDeleteScheduledActionOperationDeserializer().deserialize(ctx, fail("ResourceContention")) },
            assertFailsWith<InvalidNextToken> { DescribeScheduledActionsOperationDeserializer().deserialize(ctx, fail("InvalidNextToken")) },
        )
        // The Code element's text must end up as errorCode on each exception, in call order.
        assertEquals(
            listOf("AlreadyExists", "AlreadyExists", "LimitExceeded", "ResourceContention", "InvalidNextToken"),
            errors.map { it.errorCode },
        )
        errors.forEach { assertEquals("no", it.message) }
    }
}
