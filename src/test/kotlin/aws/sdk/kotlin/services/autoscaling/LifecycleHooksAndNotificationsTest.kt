/*
 * Checks lifecycle-hook and notification-configuration operations in both directions: requests to
 * form bodies and XML replies to typed results or exceptions. Each request is serialized and
 * checked with assertFormPost. Each reply body made by success or errorBody goes through callOf
 * into a deserializer. One ExecutionContext field serves every call. Classes come from both the
 * serde and transform packages. The serde PutNotificationConfiguration deserializer takes the body
 * bytes as an extra third argument, so those tests encode the same string they pass to callOf.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.DeleteLifecycleHookRequest
import aws.sdk.kotlin.services.autoscaling.model.DescribeLifecycleHooksRequest
import aws.sdk.kotlin.services.autoscaling.model.DescribeNotificationConfigurationsRequest
import aws.sdk.kotlin.services.autoscaling.model.InvalidNextToken
import aws.sdk.kotlin.services.autoscaling.model.LimitExceededFault
import aws.sdk.kotlin.services.autoscaling.model.PutLifecycleHookRequest
import aws.sdk.kotlin.services.autoscaling.model.PutNotificationConfigurationRequest
import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.sdk.kotlin.services.autoscaling.model.ServiceLinkedRoleFailure
import aws.sdk.kotlin.services.autoscaling.serde.PutLifecycleHookOperationSerializer
import aws.sdk.kotlin.services.autoscaling.serde.PutNotificationConfigurationOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.serde.PutNotificationConfigurationOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DeleteLifecycleHookOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DeleteLifecycleHookOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DeleteNotificationConfigurationOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeLifecycleHooksOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeLifecycleHooksOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeNotificationConfigurationsOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeNotificationConfigurationsOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.PutLifecycleHookOperationDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull

class LifecycleHooksAndNotificationsTest {
    /**
     * A single context is reused, since no test here stores anything in it.
     */
    private val context = ExecutionContext()

    @Test
    fun serializesLifecycleHookRequests() = runBlocking {
        // After Action and Version the keys run alphabetically. Colons become %3A and a space
        // becomes %20, so "a b" is sent as "a%20b". The Arn properties go out with upper-case ARN
        // key names.
        assertFormPost(
            "Action=PutLifecycleHook&Version=2011-01-01&AutoScalingGroupName=my-asg&DefaultResult=CONTINUE" +
                "&HeartbeatTimeout=300&LifecycleHookName=drain&LifecycleTransition=autoscaling%3AEC2_INSTANCE_TERMINATING" +
                "&NotificationMetadata=a%20b&NotificationTargetARN=arn%3Aaws%3Asqs%3Aq&RoleARN=arn%3Aaws%3Aiam%3Arole",
            PutLifecycleHookOperationSerializer().serialize(
                context,
                PutLifecycleHookRequest {
                    autoScalingGroupName = "my-asg"
                    defaultResult = "CONTINUE"
                    // The Int timeout is written as plain decimal text, "300".
                    heartbeatTimeout = 300
                    lifecycleHookName = "drain"
                    lifecycleTransition = "autoscaling:EC2_INSTANCE_TERMINATING"
                    notificationMetadata = "a b"
                    notificationTargetArn = "arn:aws:sqs:q"
                    roleArn = "arn:aws:iam:role"
                },
            ),
        )
        // Delete sends only the two identifying keys.
        assertFormPost(
            "Action=DeleteLifecycleHook&Version=2011-01-01&AutoScalingGroupName=my-asg&LifecycleHookName=drain",
            DeleteLifecycleHookOperationSerializer().serialize(
                context,
                DeleteLifecycleHookRequest {
                    autoScalingGroupName = "my-asg"
                    lifecycleHookName = "drain"
                },
            ),
        )
        // The hook names list is flattened as LifecycleHookNames.member.1 and member.2, in list
        // order.
        assertFormPost(
            "Action=DescribeLifecycleHooks&Version=2011-01-01&AutoScalingGroupName=my-asg" +
                "&LifecycleHookNames.member.1=drain&LifecycleHookNames.member.2=warm",
            DescribeLifecycleHooksOperationSerializer().serialize(
                context,
                DescribeLifecycleHooksRequest {
                    autoScalingGroupName = "my-asg"
                    lifecycleHookNames = listOf("drain", "warm")
                },
            ),
        )
    }

    @Test
    fun serializesNotificationRequests() = runBlocking {
        // Each notification type has its colon encoded, and topicArn goes out as TopicARN after
        // the list.
        assertFormPost(
            "Action=PutNotificationConfiguration&Version=2011-01-01&AutoScalingGroupName=my-asg" +
                "&NotificationTypes.member.1=autoscaling%3AEC2_INSTANCE_LAUNCH" +
                "&NotificationTypes.member.2=autoscaling%3AEC2_INSTANCE_TERMINATE&TopicARN=arn%3Aaws%3Asns%3At",
            PutNotificationConfigurationOperationSerializer().serialize(
                context,
                PutNotificationConfigurationRequest {
                    autoScalingGroupName = "my-asg"
                    notificationTypes = listOf("autoscaling:EC2_INSTANCE_LAUNCH", "autoscaling:EC2_INSTANCE_TERMINATE")
                    topicArn = "arn:aws:sns:t"
                },
            ),
        )
        // This describe puts MaxRecords before NextToken, after the group-name list.
        assertFormPost(
            "Action=DescribeNotificationConfigurations&Version=2011-01-01" +
                "&AutoScalingGroupNames.member.1=asg-1&AutoScalingGroupNames.member.2=asg-2&MaxRecords=20&NextToken=tok-1",
            DescribeNotificationConfigurationsOperationSerializer().serialize(
                context,
                DescribeNotificationConfigurationsRequest {
                    autoScalingGroupNames = listOf("asg-1", "asg-2")
                    maxRecords = 20
                    nextToken = "tok-1"
                },
            ),
        )
    }

    @Test
    fun readsLifecycleHooks() = runBlocking {
        // Builds one LifecycleHooks member from four inputs. The ARNs and metadata are derived
        // from the name. GlobalTimeout is timeout times 100, so 300 gives 30000 and 60 gives 6000,
        // a second integer that cannot be confused with HeartbeatTimeout.
        val hook = { name: String, transition: String, timeout: Int, result: String ->
            "<member><LifecycleHookName>$name</LifecycleHookName><AutoScalingGroupName>my-asg</AutoScalingGroupName>" +
                "<LifecycleTransition>$transition</LifecycleTransition><NotificationTargetARN>arn:q:$name</NotificationTargetARN>" +
                "<RoleARN>arn:role:$name</RoleARN><NotificationMetadata>meta-$name</NotificationMetadata>" +
                "<HeartbeatTimeout>$timeout</HeartbeatTimeout><GlobalTimeout>${timeout * 100}</GlobalTimeout>" +
                "<DefaultResult>$result</DefaultResult></member>"
        }
        val body = success(
            "DescribeLifecycleHooks",
            "<LifecycleHooks>${hook("drain", "autoscaling:EC2_INSTANCE_TERMINATING", 300, "CONTINUE")}" +
                "${hook("warm", "autoscaling:EC2_INSTANCE_LAUNCHING", 60, "ABANDON")}</LifecycleHooks>",
        )
        // callOf gets no status here, so the call uses its default status.
        val response = DescribeLifecycleHooksOperationDeserializer().deserialize(context, callOf(body))
        // Each hook is flattened into one space-separated line, so every property of both hooks is
        // checked in a single comparison, in document order.
        assertEquals(
            listOf(
                "drain my-asg autoscaling:EC2_INSTANCE_TERMINATING arn:q:drain arn:role:drain meta-drain 300 30000 CONTINUE",
                "warm my-asg autoscaling:EC2_INSTANCE_LAUNCHING arn:q:warm arn:role:warm meta-warm 60 6000 ABANDON",
            ),
            response.lifecycleHooks!!.map {
                "${it.lifecycleHookName} ${it.autoScalingGroupName} ${it.lifecycleTransition} ${it.notificationTargetArn} " +
                    "${it.roleArn} ${it.notificationMetadata} ${it.heartbeatTimeout} ${it.globalTimeout} ${it.defaultResult}"
            },
        )
    }

    @Test
    fun readsNotificationConfigurations() = runBlocking {
        // Builds a NotificationConfigurations member whose TopicARN is derived from the group
        // name.
        val config = { group: String, type: String ->
            "<member><AutoScalingGroupName>$group</AutoScalingGroupName><TopicARN>arn:sns:$group</TopicARN>" +
                "<NotificationType>$type</NotificationType></member>"
        }
        val body = success(
            "DescribeNotificationConfigurations",
            "<NotificationConfigurations>${config("asg-1", "autoscaling:EC2_INSTANCE_LAUNCH")}" +
                "${config("asg-2", "autoscaling:TEST_NOTIFICATION")}</NotificationConfigurations><NextToken>tok-2</NextToken>",
        )
        // The NextToken after the list is read into the response along with both configurations.
        val response = DescribeNotificationConfigurationsOperationDeserializer().deserialize(context, callOf(body))
        assertEquals("tok-2", response.nextToken)
        assertEquals(
            listOf("asg-1 arn:sns:asg-1 autoscaling:EC2_INSTANCE_LAUNCH", "asg-2 arn:sns:asg-2 autoscaling:TEST_NOTIFICATION"),
            response.notificationConfigurations!!.map { "${it.autoScalingGroupName} ${it.topicArn} ${it.notificationType}" },
        )
    }

    /**
     * The explicit Unit type argument is needed because the block ends with assertNotNull, which
     * returns its argument, and a test function must return Unit.
     */
    @Test
    fun readsEmptyResults() = runBlocking<Unit> {
        // success is given empty result content, so these deserializers must return a non-null
        // response with nothing to read.
        assertNotNull(PutLifecycleHookOperationDeserializer().deserialize(context, callOf(success("PutLifecycleHook", ""))))
        assertNotNull(DeleteLifecycleHookOperationDeserializer().deserialize(context, callOf(success("DeleteLifecycleHook", ""))))
        assertNotNull(DeleteNotificationConfigurationOperationDeserializer().deserialize(context, callOf(success("DeleteNotificationConfiguration", ""))))
        val body = success("PutNotificationConfiguration", "")
        // The serde deserializer takes the body bytes in addition to the call, so the body is kept
        // in a variable and encoded here.
        assertNotNull(PutNotificationConfigurationOperationDeserializer().deserialize(context, callOf(body), body.encodeToByteArray()))
    }

    @Test
    fun mapsErrorCodesToTypedExceptions() = runBlocking {
        // The LimitExceeded code maps to LimitExceededFault, and the message text is carried
        // through.
        val limit = assertFailsWith<LimitExceededFault> {
            PutLifecycleHookOperationDeserializer().deserialize(context, callOf(errorBody("LimitExceeded", "too many hooks"), 400))
        }
        assertEquals(listOf("LimitExceeded", "too many hooks"), listOf(limit.errorCode, limit.message))

        val role = errorBody("ServiceLinkedRoleFailure", "no role")
        // The same extra bytes argument applies on the error path of the serde deserializer.
        val roleError = assertFailsWith<ServiceLinkedRoleFailure> {
            PutNotificationConfigurationOperationDeserializer().deserialize(context, callOf(role, 400), role.encodeToByteArray())
        }
        assertEquals("ServiceLinkedRoleFailure", roleError.errorCode)

        val contention = assertFailsWith<ResourceContentionFault> {
            // Status 500 with the ResourceContention code still yields ResourceContentionFault.
            DeleteNotificationConfigurationOperationDeserializer().deserialize(context, callOf(errorBody("ResourceContention", "busy"), 500))
        }
        assertEquals("ResourceContention", contention.errorCode)

        val token = assertFailsWith<InvalidNextToken> {
            // The paginated describe operation maps InvalidNextToken to its typed exception.
            DescribeNotificationConfigurationsOperationDeserializer().deserialize(context, callOf(errorBody("InvalidNextToken", "bad"), 400))
        }
        assertEquals("InvalidNextToken", token.errorCode)
    }
}
