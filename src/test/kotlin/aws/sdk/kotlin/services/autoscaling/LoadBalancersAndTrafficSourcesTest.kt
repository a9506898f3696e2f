/*
 * Checks attaching and detaching load balancers, target groups and traffic sources in both
 * directions. Both the serde and transform variants of the DetachLoadBalancerTargetGroups and
 * DetachLoadBalancers classes are imported under S and T aliases. The same request or body goes
 * through each variant, and both must give the same body or the same result. The serde
 * deserializers take the body bytes as a third argument and are called outside runBlocking. The
 * transform ones are called inside runBlocking.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.AttachLoadBalancersRequest
import aws.sdk.kotlin.services.autoscaling.model.AttachTrafficSourcesRequest
import aws.sdk.kotlin.services.autoscaling.model.DescribeLoadBalancerTargetGroupsRequest
import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancerTargetGroupsRequest
import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancersRequest
import aws.sdk.kotlin.services.autoscaling.model.InvalidNextToken
import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.sdk.kotlin.services.autoscaling.model.ServiceLinkedRoleFailure
import aws.sdk.kotlin.services.autoscaling.model.TrafficSourceIdentifier
import aws.sdk.kotlin.services.autoscaling.serde.DescribeTrafficSourcesOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.serde.DetachLoadBalancersOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.AttachLoadBalancersOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.AttachTrafficSourcesOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.AttachTrafficSourcesOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeLoadBalancerTargetGroupsOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeLoadBalancerTargetGroupsOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import aws.sdk.kotlin.services.autoscaling.serde.DetachLoadBalancerTargetGroupsOperationDeserializer as SDetachTargetGroupsDeserializer
import aws.sdk.kotlin.services.autoscaling.serde.DetachLoadBalancerTargetGroupsOperationSerializer as SDetachTargetGroupsSerializer
import aws.sdk.kotlin.services.autoscaling.serde.DetachLoadBalancersOperationDeserializer as SDetachLoadBalancersDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DetachLoadBalancerTargetGroupsOperationDeserializer as TDetachTargetGroupsDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DetachLoadBalancerTargetGroupsOperationSerializer as TDetachTargetGroupsSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DetachLoadBalancersOperationDeserializer as TDetachLoadBalancersDeserializer

class LoadBalancersAndTrafficSourcesTest {
    private val context = ExecutionContext()
    /**
     * Holds the Version pair plus the AutoScalingGroupName pair shared by every request in this
     * class, and is spliced in right after the Action pair.
     */
    private val version = "Version=2011-01-01&AutoScalingGroupName=my-asg"

    @Test
    fun serializesLoadBalancerNames() = runBlocking {
        // Shared by attach and detach. The second name contains a space, so "lb 2" must appear as
        // "lb%202".
        val names = "&LoadBalancerNames.member.1=lb-1&LoadBalancerNames.member.2=lb%202"
        // Attach and detach have the same parameter layout and differ only in Action.
        assertFormPost(
            "Action=AttachLoadBalancers&$version$names",
            AttachLoadBalancersOperationSerializer().serialize(context, AttachLoadBalancersRequest {
                autoScalingGroupName = "my-asg"
                loadBalancerNames = listOf("lb-1", "lb 2")
            }),
        )
        assertFormPost(
            "Action=DetachLoadBalancers&$version$names",
            DetachLoadBalancersOperationSerializer().serialize(context, DetachLoadBalancersRequest {
                autoScalingGroupName = "my-asg"
                loadBalancerNames = listOf("lb-1", "lb 2")
            }),
        )
    }

    @Test
    fun serializesTargetGroupRequests() = runBlocking {
        // The targetGroupArNs property goes out under the key TargetGroupARNs, with ":" and "/"
        // percent-encoded in each ARN.
        val detach = DetachLoadBalancerTargetGroupsRequest {
            autoScalingGroupName = "my-asg"
            targetGroupArNs = listOf("arn:tg/a", "arn:tg/b")
        }
        val detachBody = "Action=DetachLoadBalancerTargetGroups&$version" +
            "&TargetGroupARNs.member.1=arn%3Atg%2Fa&TargetGroupARNs.member.2=arn%3Atg%2Fb"
        // Both serializer variants must produce exactly detachBody for the same request.
        assertFormPost(detachBody, SDetachTargetGroupsSerializer().serialize(context, detach))
        assertFormPost(detachBody, TDetachTargetGroupsSerializer().serialize(context, detach))
        // Here NextToken comes before MaxRecords, unlike some other describe operations.
        assertFormPost(
            "Action=DescribeLoadBalancerTargetGroups&$version&NextToken=tok-1&MaxRecords=20",
            DescribeLoadBalancerTargetGroupsOperationSerializer().serialize(context, DescribeLoadBalancerTargetGroupsRequest {
                autoScalingGroupName = "my-asg"
                nextToken = "tok-1"
                maxRecords = 20
            }),
        )
    }

    @Test
    fun serializesTrafficSources() = runBlocking {
        // Each TrafficSourceIdentifier is flattened to Identifier and Type under its 1-based
        // member index. SkipZonalShiftValidation follows the list.
        val request = AttachTrafficSourcesRequest {
            autoScalingGroupName = "my-asg"
            trafficSources = listOf(
                TrafficSourceIdentifier {
                    identifier = "arn:tg/a"
                    type = "elbv2"
                },
                TrafficSourceIdentifier {
                    identifier = "vpc-lattice-tg"
                    type = "vpc-lattice"
                },
            )
            skipZonalShiftValidation = true
        }
        assertFormPost(
            "Action=AttachTrafficSources&$version" +
                "&TrafficSources.member.1.Identifier=arn%3Atg%2Fa&TrafficSources.member.1.Type=elbv2" +
                "&TrafficSources.member.2.Identifier=vpc-lattice-tg&TrafficSources.member.2.Type=vpc-lattice" +
                "&SkipZonalShiftValidation=true",
            AttachTrafficSourcesOperationSerializer().serialize(context, request),
        )
    }

    @Test
    fun readsTargetGroupStates() = runBlocking {
        // Builds one target-group member with an ARN and a state string.
        val state = { arn: String, s: String -> "<member><LoadBalancerTargetGroupARN>$arn</LoadBalancerTargetGroupARN><State>$s</State></member>" }
        val body = success(
            "DescribeLoadBalancerTargetGroups",
            "<LoadBalancerTargetGroups>${state("arn:tg/a", "InService")}${state("arn:tg/b", "Removing")}</LoadBalancerTargetGroups><NextToken>tok-2</NextToken>",
        )
        // Both states and the NextToken after the list are read from the result.
        val response = DescribeLoadBalancerTargetGroupsOperationDeserializer().deserialize(context, callOf(body))
        assertEquals("tok-2", response.nextToken)
        assertEquals(
            listOf("arn:tg/a InService", "arn:tg/b Removing"),
            response.loadBalancerTargetGroups!!.map { "${it.loadBalancerTargetGroupArn} ${it.state}" },
        )
    }

    /**
     * Uses the serde deserializer directly, with no runBlocking, and passes the body bytes
     * alongside the call.
     */
    private fun describeTrafficSources(body: String, status: Int = 200) =
        DescribeTrafficSourcesOperationDeserializer().deserialize(context, callOf(body, status), body.encodeToByteArray())

    @Test
    fun readsTrafficSourceStates() {
        // Each traffic source member repeats its source text as Identifier, so the four printed
        // fields show two equal values per row.
        val state = { source: String, s: String, type: String ->
            "<member><TrafficSource>$source</TrafficSource><State>$s</State><Identifier>$source</Identifier><Type>$type</Type></member>"
        }
        val response = describeTrafficSources(
            success("DescribeTrafficSources", "<TrafficSources>${state("arn:tg/a", "InService", "elbv2")}${state("lattice-1", "Adding", "vpc-lattice")}</TrafficSources><NextToken>tok-3</NextToken>"),
        )
        assertEquals("tok-3", response.nextToken)
        assertEquals(
            listOf("arn:tg/a InService arn:tg/a elbv2", "lattice-1 Adding lattice-1 vpc-lattice"),
            response.trafficSources!!.map { "${it.trafficSource} ${it.state} ${it.identifier} ${it.type}" },
        )
    }

    @Test
    fun emptyResultsAndResourceContention() {
        // Pairs each operation name with a deserializer lambda. DetachLoadBalancers and
        // DetachLoadBalancerTargetGroups each appear twice, once per package variant, so one loop
        // checks all five.
        val deserializers: List<Pair<String, (String, Int) -> Any>> = listOf(
            "DetachLoadBalancers" to { b, s -> runBlocking { TDetachLoadBalancersDeserializer().deserialize(context, callOf(b, s)) } },
            "DetachLoadBalancers" to { b, s -> SDetachLoadBalancersDeserializer().deserialize(context, callOf(b, s), b.encodeToByteArray()) },
            "DetachLoadBalancerTargetGroups" to { b, s -> runBlocking { TDetachTargetGroupsDeserializer().deserialize(context, callOf(b, s)) } },
            "DetachLoadBalancerTargetGroups" to { b, s -> SDetachTargetGroupsDeserializer().deserialize(context, callOf(b, s), b.encodeToByteArray()) },
            "AttachTrafficSources" to { b, s -> runBlocking { AttachTrafficSourcesOperationDeserializer().deserialize(context, callOf(b, s)) } },
        )
        // Each entry must accept an empty successful result and must map a ResourceContention
        // error body.
        for ((operation, deserialize) in deserializers) {
            assertNotNull(deserialize(success(operation, ""), 200))
            // The operation name is the assertion message, so a failure shows which entry broke.
            // Entries that share a name differ only in position.
            val err = assertFailsWith<ResourceContentionFault>(operation) { deserialize(errorBody("ResourceContention", "busy"), 400) }
            assertEquals(listOf("ResourceContention", "busy"), listOf(err.errorCode, err.message))
        }
    }

    @Test
    fun mapsInvalidNextTokenAndServiceLinkedRoleFailure() {
        // The serde describe deserializer maps InvalidNextToken even though it runs outside a
        // coroutine.
        val token = assertFailsWith<InvalidNextToken> { describeTrafficSources(errorBody("InvalidNextToken", "bad token"), 400) }
        assertEquals("InvalidNextToken", token.errorCode)

        // The transform attach deserializer maps the ServiceLinkedRoleFailure code to its typed
        // exception and keeps the message.
        val role = assertFailsWith<ServiceLinkedRoleFailure> {
            runBlocking { AttachTrafficSourcesOperationDeserializer().deserialize(context, callOf(errorBody("ServiceLinkedRoleFailure", "no role"), 400)) }
        }
        assertEquals(listOf("ServiceLinkedRoleFailure", "no role"), listOf(role.errorCode, role.message))
    }
}
