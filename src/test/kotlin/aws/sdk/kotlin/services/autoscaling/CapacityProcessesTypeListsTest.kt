/*
 * Tests Auto Scaling operations that change capacity, instance state and process suspension, plus
 * the type-list lookups. Requests are serialized and compared with exact form-url bodies. Success
 * responses are read back through operation deserializers. Error bodies must raise specific
 * AutoScalingException subclasses. Two families of deserializers are exercised: those from the
 * transform package take a context and a call, while those from the serde package also take the
 * body as a byte array. For ResumeProcesses, both families are checked side by side under the S
 * and T aliases.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeAutoScalingNotificationTypesRequest
import aws.sdk.kotlin.services.autoscaling.model.DescribeScalingProcessTypesRequest
import aws.sdk.kotlin.services.autoscaling.model.DescribeTerminationPolicyTypesRequest
import aws.sdk.kotlin.services.autoscaling.model.LimitExceededFault
import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.sdk.kotlin.services.autoscaling.model.ResourceInUseFault
import aws.sdk.kotlin.services.autoscaling.model.ResumeProcessesRequest
import aws.sdk.kotlin.services.autoscaling.model.ResumeProcessesResponse
import aws.sdk.kotlin.services.autoscaling.model.ScalingActivityInProgressFault
import aws.sdk.kotlin.services.autoscaling.model.SetDesiredCapacityRequest
import aws.sdk.kotlin.services.autoscaling.model.SetDesiredCapacityResponse
import aws.sdk.kotlin.services.autoscaling.model.SetInstanceHealthRequest
import aws.sdk.kotlin.services.autoscaling.model.SetInstanceHealthResponse
import aws.sdk.kotlin.services.autoscaling.model.SetInstanceProtectionRequest
import aws.sdk.kotlin.services.autoscaling.model.SetInstanceProtectionResponse
import aws.sdk.kotlin.services.autoscaling.model.SuspendProcessesRequest
import aws.sdk.kotlin.services.autoscaling.model.SuspendProcessesResponse
import aws.sdk.kotlin.services.autoscaling.serde.DescribeTerminationPolicyTypesOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.serde.DescribeTerminationPolicyTypesOperationSerializer
import aws.sdk.kotlin.services.autoscaling.serde.SetInstanceHealthOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.serde.SetInstanceHealthOperationSerializer
import aws.sdk.kotlin.services.autoscaling.serde.SetInstanceProtectionOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.serde.SetInstanceProtectionOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeAutoScalingNotificationTypesOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeAutoScalingNotificationTypesOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeScalingProcessTypesOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeScalingProcessTypesOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.SetDesiredCapacityOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.SetDesiredCapacityOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.SuspendProcessesOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.SuspendProcessesOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertFailsWith
import aws.sdk.kotlin.services.autoscaling.serde.ResumeProcessesOperationDeserializer as SResumeProcessesDeserializer
import aws.sdk.kotlin.services.autoscaling.serde.ResumeProcessesOperationSerializer as SResumeProcessesSerializer
import aws.sdk.kotlin.services.autoscaling.transform.ResumeProcessesOperationDeserializer as TResumeProcessesDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.ResumeProcessesOperationSerializer as TResumeProcessesSerializer

class CapacityProcessesTypeListsTest {
    /**
     * The same ExecutionContext instance is passed to every serializer and deserializer call in
     * this class, and no test reads anything back from it.
     */
    private val context = ExecutionContext()

    /**
     * Builds a success body that holds only ResponseMetadata. For example,
     * emptySuccess("SuspendProcesses") wraps RequestId req-1 in <SuspendProcessesResponse>.
     */
    private fun emptySuccess(operation: String) =
        "<${operation}Response><ResponseMetadata><RequestId>req-1</RequestId></ResponseMetadata></${operation}Response>"

    @Test
    fun serializesCapacityAndInstanceRequests() = runBlocking {
        // Every expected body starts with Action and Version, followed by the members. The Int 4
        // is written as 4, and the booleans as true and false.
        assertFormPost(
            "Action=SetDesiredCapacity&Version=2011-01-01&AutoScalingGroupName=my-asg&DesiredCapacity=4&HonorCooldown=true",
            SetDesiredCapacityOperationSerializer().serialize(context, SetDesiredCapacityRequest {
                autoScalingGroupName = "my-asg"
                desiredCapacity = 4
                honorCooldown = true
            }),
        )
        assertFormPost(
            "Action=SetInstanceHealth&Version=2011-01-01&HealthStatus=Unhealthy&InstanceId=i-0123&ShouldRespectGracePeriod=false",
            SetInstanceHealthOperationSerializer().serialize(context, SetInstanceHealthRequest {
                healthStatus = "Unhealthy"
                instanceId = "i-0123"
                shouldRespectGracePeriod = false
            }),
        )
        // List members are numbered from 1 under .member. For example, instanceIds listOf("i-1",
        // "i-2") becomes InstanceIds.member.1=i-1&InstanceIds.member.2=i-2. The space in "my asg"
        // is percent-encoded as %20.
        assertFormPost(
            "Action=SetInstanceProtection&Version=2011-01-01&InstanceIds.member.1=i-1&InstanceIds.member.2=i-2" +
                "&AutoScalingGroupName=my%20asg&ProtectedFromScaleIn=true",
            SetInstanceProtectionOperationSerializer().serialize(context, SetInstanceProtectionRequest {
                instanceIds = listOf("i-1", "i-2")
                autoScalingGroupName = "my asg"
                protectedFromScaleIn = true
            }),
        )
    }

    @Test
    fun serializesProcessRequests() = runBlocking {
        // The scalingProcesses list keeps its order in the body, so Launch is member 1 and
        // AZRebalance is member 2.
        assertFormPost(
            "Action=SuspendProcesses&Version=2011-01-01&AutoScalingGroupName=my-asg" +
                "&ScalingProcesses.member.1=Launch&ScalingProcesses.member.2=AZRebalance",
            SuspendProcessesOperationSerializer().serialize(context, SuspendProcessesRequest {
                autoScalingGroupName = "my-asg"
                scalingProcesses = listOf("Launch", "AZRebalance")
            }),
        )
        // One request is built once and fed to both ResumeProcesses serializers. Both must produce
        // exactly resumeBody, so the two families may not differ in member order or encoding.
        val resume = ResumeProcessesRequest {
            autoScalingGroupName = "my-asg"
            scalingProcesses = listOf("Terminate", "HealthCheck")
        }
        val resumeBody = "Action=ResumeProcesses&Version=2011-01-01&AutoScalingGroupName=my-asg" +
            "&ScalingProcesses.member.1=Terminate&ScalingProcesses.member.2=HealthCheck"
        assertFormPost(resumeBody, SResumeProcessesSerializer().serialize(context, resume))
        assertFormPost(resumeBody, TResumeProcessesSerializer().serialize(context, resume))
    }

    @Test
    fun serializesTypeListRequests() = runBlocking {
        // A request built with an empty block has no members, so its body is only the Action and
        // Version pair.
        assertFormPost(
            "Action=DescribeScalingProcessTypes&Version=2011-01-01",
            DescribeScalingProcessTypesOperationSerializer().serialize(context, DescribeScalingProcessTypesRequest {}),
        )
        assertFormPost(
            "Action=DescribeTerminationPolicyTypes&Version=2011-01-01",
            DescribeTerminationPolicyTypesOperationSerializer().serialize(context, DescribeTerminationPolicyTypesRequest {}),
        )
        assertFormPost(
            "Action=DescribeAutoScalingNotificationTypes&Version=2011-01-01",
            DescribeAutoScalingNotificationTypesOperationSerializer().serialize(context, DescribeAutoScalingNotificationTypesRequest {}),
        )
    }

    @Test
    fun readsMemberlessResponses() = runBlocking<Unit> {
        // The call lambda and the bytes lambda build the same body. The serde-family deserializers
        // below take it both inside the call and as raw bytes, while the transform-family ones
        // take only the call.
        val call = { operation: String -> callOf(emptySuccess(operation)) }
        val bytes = { operation: String -> emptySuccess(operation).encodeToByteArray() }
        // These responses are checked by type alone. The bodies hold nothing but ResponseMetadata,
        // so success here means the envelope was accepted without an exception.
        assertIs<SetDesiredCapacityResponse>(SetDesiredCapacityOperationDeserializer().deserialize(context, call("SetDesiredCapacity")))
        assertIs<SuspendProcessesResponse>(SuspendProcessesOperationDeserializer().deserialize(context, call("SuspendProcesses")))
        assertIs<ResumeProcessesResponse>(TResumeProcessesDeserializer().deserialize(context, call("ResumeProcesses")))
        assertIs<ResumeProcessesResponse>(
            SResumeProcessesDeserializer().deserialize(context, call("ResumeProcesses"), bytes("ResumeProcesses")),
        )
        assertIs<SetInstanceHealthResponse>(
            SetInstanceHealthOperationDeserializer().deserialize(context, call("SetInstanceHealth"), bytes("SetInstanceHealth")),
        )
        assertIs<SetInstanceProtectionResponse>(
            SetInstanceProtectionOperationDeserializer().deserialize(context, call("SetInstanceProtection"), bytes("SetInstanceProtection")),
        )
    }

    @Test
    fun readsTypeLists() = runBlocking {
        // Each Processes member is a struct, so the assertion maps processName. The expected list
        // also fixes the order: Launch, Terminate, AddToLoadBalancer.
        val processes = DescribeScalingProcessTypesOperationDeserializer().deserialize(
            context,
            callOf(
                success(
                    "DescribeScalingProcessTypes",
                    "<Processes><member><ProcessName>Launch</ProcessName></member>" +
                        "<member><ProcessName>Terminate</ProcessName></member>" +
                        "<member><ProcessName>AddToLoadBalancer</ProcessName></member></Processes>",
                ),
            ),
        )
        assertEquals(listOf("Launch", "Terminate", "AddToLoadBalancer"), processes.processes!!.map { it.processName })

        // The body is kept in a variable because the serde deserializer receives it twice, once in
        // the call and once encoded to bytes.
        val policiesBody = success(
            "DescribeTerminationPolicyTypes",
            "<TerminationPolicyTypes><member>ClosestToNextInstanceHour</member><member>Default</member>" +
                "<member>OldestInstance</member></TerminationPolicyTypes>",
        )
        // TerminationPolicyTypes members are bare strings, so the result is compared directly as a
        // list of strings.
        val policies = DescribeTerminationPolicyTypesOperationDeserializer()
            .deserialize(context, callOf(policiesBody), policiesBody.encodeToByteArray())
        assertEquals(listOf("ClosestToNextInstanceHour", "Default", "OldestInstance"), policies.terminationPolicyTypes)

        // Notification types contain a colon, as in autoscaling:EC2_INSTANCE_LAUNCH, and must come
        // back verbatim and in order.
        val notifications = DescribeAutoScalingNotificationTypesOperationDeserializer().deserialize(
            context,
            callOf(
                success(
                    "DescribeAutoScalingNotificationTypes",
                    "<AutoScalingNotificationTypes><member>autoscaling:EC2_INSTANCE_LAUNCH</member>" +
                        "<member>autoscaling:EC2_INSTANCE_TERMINATE</member></AutoScalingNotificationTypes>",
                ),
            ),
        )
        assertEquals(
            listOf("autoscaling:EC2_INSTANCE_LAUNCH", "autoscaling:EC2_INSTANCE_TERMINATE"),
            notifications.autoScalingNotificationTypes,
        )
    }

    @Test
    fun mapsErrorCodesToTypedExceptions() = runBlocking<Unit> {
        // transformError is suspend so its lambda can call the suspending transform deserializers.
        // assertFailsWith is inline, which lets that suspension pass through. For code
        // "ResourceInUse", both errorCode and message are checked in a single list comparison
        // against ResourceInUse and "ResourceInUse happened".
        suspend fun transformError(code: String, deserialize: suspend (String) -> Any): AutoScalingException =
            assertFailsWith<AutoScalingException> { deserialize(errorBody(code, "$code happened")) }
                .also { assertEquals(listOf(code, "$code happened"), listOf(it.errorCode, it.message)) }
        // serdeError takes a non-suspending lambda, and the serde deserializers are called inside
        // it. Their deserialize must therefore be callable without suspension.
        fun serdeError(code: String, deserialize: (String) -> Any): AutoScalingException =
            assertFailsWith<AutoScalingException> { deserialize(errorBody(code, "$code happened")) }
                .also { assertEquals(listOf(code, "$code happened"), listOf(it.errorCode, it.message)) }

        // Each error body is paired with status 400. The assertIs then requires the exact
        // subclass; for example, ScalingActivityInProgress must become
        // ScalingActivityInProgressFault, not just any AutoScalingException.
        assertIs<ScalingActivityInProgressFault>(
            transformError("ScalingActivityInProgress") { SetDesiredCapacityOperationDeserializer().deserialize(context, callOf(it, 400)) },
        )
        assertIs<ResourceContentionFault>(
            transformError("ResourceContention") {
                DescribeAutoScalingNotificationTypesOperationDeserializer().deserialize(context, callOf(it, 400))
            },
        )
        assertIs<ResourceInUseFault>(
            transformError("ResourceInUse") { SuspendProcessesOperationDeserializer().deserialize(context, callOf(it, 400)) },
        )
        // ResourceContention is checked through both families, from the transform-side
        // notification types call above and here from the serde-side SetInstanceHealth call. Both
        // must map it to ResourceContentionFault.
        assertIs<ResourceContentionFault>(
            serdeError("ResourceContention") {
                SetInstanceHealthOperationDeserializer().deserialize(context, callOf(it, 400), it.encodeToByteArray())
            },
        )
        assertIs<LimitExceededFault>(
            serdeError("LimitExceeded") {
                SetInstanceProtectionOperationDeserializer().deserialize(context, callOf(it, 400), it.encodeToByteArray())
            },
        )
        // ResourceInUse is likewise checked on both sides, via the transform SuspendProcesses
        // deserializer and the serde ResumeProcesses deserializer.
        assertIs<ResourceInUseFault>(
            serdeError("ResourceInUse") { SResumeProcessesDeserializer().deserialize(context, callOf(it, 400), it.encodeToByteArray()) },
        )
    }
}
