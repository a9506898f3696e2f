/*
 * Checks that the launch-configuration operations turn requests into form bodies and turn XML
 * replies into typed results or exceptions. Requests built with the model builders go through an
 * operation serializer, and the output is checked against a literal body by assertFormPost. Reply
 * bodies made by success or errorBody go through callOf into a deserializer. The test then reads
 * the resulting fields or the thrown fault. The private describe and delete helpers run the
 * transform deserializers inside runBlocking and default the status to 200, so each test passes
 * only a body and, for error cases, a status.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.BlockDeviceMapping
import aws.sdk.kotlin.services.autoscaling.model.CreateLaunchConfigurationRequest
import aws.sdk.kotlin.services.autoscaling.model.DeleteLaunchConfigurationRequest
import aws.sdk.kotlin.services.autoscaling.model.DescribeLaunchConfigurationsRequest
import aws.sdk.kotlin.services.autoscaling.model.Ebs
import aws.sdk.kotlin.services.autoscaling.model.InstanceMetadataEndpointState
import aws.sdk.kotlin.services.autoscaling.model.InstanceMetadataOptions
import aws.sdk.kotlin.services.autoscaling.model.InstanceMonitoring
import aws.sdk.kotlin.services.autoscaling.model.InvalidNextToken
import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.sdk.kotlin.services.autoscaling.model.ResourceInUseFault
import aws.sdk.kotlin.services.autoscaling.serde.CreateLaunchConfigurationOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DeleteLaunchConfigurationOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DeleteLaunchConfigurationOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeLaunchConfigurationsOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeLaunchConfigurationsOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

class LaunchConfigurationsTest {
    @Test
    fun serializesCreateLaunchConfiguration() {
        // One request covers nested structures, a list of structures, a plain string list and an
        // enum, so a single expected body checks every flattening rule the serializer uses.
        val request = CreateLaunchConfigurationRequest {
            launchConfigurationName = "web-lc"
            imageId = "ami-1"
            instanceType = "t3.micro"
            securityGroups = listOf("sg-1", "sg-2")
            // The first mapping carries an Ebs structure, whose fields are flattened under
            // BlockDeviceMappings.member.1.Ebs. The second mapping has no Ebs, so only its own
            // three keys appear under member.2.
            blockDeviceMappings = listOf(
                BlockDeviceMapping {
                    deviceName = "/dev/xvda"
                    ebs = Ebs {
                        snapshotId = "snap-1"
                        volumeSize = 20
                        volumeType = "gp3"
                        deleteOnTermination = true
                        iops = 3000
                        encrypted = false
                        throughput = 125
                    }
                },
                BlockDeviceMapping {
                    virtualName = "ephemeral0"
                    deviceName = "/dev/sdb"
                    // A false Boolean is still written, as NoDevice=false, rather than being
                    // dropped like an unset field.
                    noDevice = false
                },
            )
            instanceMonitoring = InstanceMonitoring { enabled = true }
            metadataOptions = InstanceMetadataOptions {
                httpTokens = "required"
                httpPutResponseHopLimit = 2
                // The enum constant goes out in its wire spelling, the lower-case "enabled" seen
                // in MetadataOptions.HttpEndpoint below.
                httpEndpoint = InstanceMetadataEndpointState.Enabled
            }
        }
        // After Action and Version, the expected body lists the top-level keys alphabetically,
        // from BlockDeviceMappings to SecurityGroups. The Ebs keys keep their own order,
        // SnapshotId through Throughput. List indexes start at 1. Slashes are percent-encoded, so
        // "/dev/xvda" becomes "%2Fdev%2Fxvda".
        assertFormPost(
            "Action=CreateLaunchConfiguration&Version=2011-01-01" +
                "&BlockDeviceMappings.member.1.DeviceName=%2Fdev%2Fxvda" +
                "&BlockDeviceMappings.member.1.Ebs.SnapshotId=snap-1&BlockDeviceMappings.member.1.Ebs.VolumeSize=20" +
                "&BlockDeviceMappings.member.1.Ebs.VolumeType=gp3&BlockDeviceMappings.member.1.Ebs.DeleteOnTermination=true" +
                "&BlockDeviceMappings.member.1.Ebs.Iops=3000&BlockDeviceMappings.member.1.Ebs.Encrypted=false" +
                "&BlockDeviceMappings.member.1.Ebs.Throughput=125" +
                "&BlockDeviceMappings.member.2.VirtualName=ephemeral0&BlockDeviceMappings.member.2.DeviceName=%2Fdev%2Fsdb" +
                "&BlockDeviceMappings.member.2.NoDevice=false" +
                "&ImageId=ami-1&InstanceMonitoring.Enabled=true&InstanceType=t3.micro&LaunchConfigurationName=web-lc" +
                "&MetadataOptions.HttpTokens=required&MetadataOptions.HttpPutResponseHopLimit=2&MetadataOptions.HttpEndpoint=enabled" +
                "&SecurityGroups.member.1=sg-1&SecurityGroups.member.2=sg-2",
            CreateLaunchConfigurationOperationSerializer().serialize(ExecutionContext(), request),
        )
    }

    /**
     * The transform serializers here are called inside runBlocking, while the serde create
     * serializer above is called outside it.
     */
    @Test
    fun serializesDeleteAndDescribe() = runBlocking {
        assertFormPost(
            "Action=DeleteLaunchConfiguration&Version=2011-01-01&LaunchConfigurationName=web-lc",
            DeleteLaunchConfigurationOperationSerializer().serialize(ExecutionContext(), DeleteLaunchConfigurationRequest { launchConfigurationName = "web-lc" }),
        )
        // This local request value only shares its name with the describe helper. Nothing in this
        // test calls the helper.
        val describe = DescribeLaunchConfigurationsRequest {
            launchConfigurationNames = listOf("web-lc", "api-lc")
            maxRecords = 10
            nextToken = "tok-1"
        }
        // The two names become LaunchConfigurationNames.member.1 and member.2, followed by
        // MaxRecords and then NextToken.
        assertFormPost(
            "Action=DescribeLaunchConfigurations&Version=2011-01-01" +
                "&LaunchConfigurationNames.member.1=web-lc&LaunchConfigurationNames.member.2=api-lc&MaxRecords=10&NextToken=tok-1",
            DescribeLaunchConfigurationsOperationSerializer().serialize(ExecutionContext(), describe),
        )
    }

    /**
     * Returns the typed DescribeLaunchConfigurations response. An error body makes it throw
     * instead, which the error test relies on.
     */
    private fun describe(body: String, status: Int = 200) = runBlocking {
        DescribeLaunchConfigurationsOperationDeserializer().deserialize(ExecutionContext(), callOf(body, status))
    }

    /**
     * Like describe, but for DeleteLaunchConfiguration, whose response carries no fields that
     * these tests read.
     */
    private fun delete(body: String, status: Int = 200) = runBlocking {
        DeleteLaunchConfigurationOperationDeserializer().deserialize(ExecutionContext(), callOf(body, status))
    }

    @Test
    fun readsLaunchConfigurations() {
        // The web member sets every field the test checks, including two nested lists, a
        // timestamp, booleans and an enum. UserData is compared later as the same text, which
        // shows the deserializer leaves it undecoded.
        val web = "<member><LaunchConfigurationName>web-lc</LaunchConfigurationName>" +
            "<LaunchConfigurationARN>arn:lc/web</LaunchConfigurationARN><ImageId>ami-1</ImageId>" +
            "<KeyName>key-1</KeyName><SecurityGroups><member>sg-1</member><member>sg-2</member></SecurityGroups>" +
            "<ClassicLinkVPCId>vpc-1</ClassicLinkVPCId><ClassicLinkVPCSecurityGroups><member>sg-9</member></ClassicLinkVPCSecurityGroups>" +
            "<UserData>ZWNobw==</UserData><InstanceType>t3.micro</InstanceType><KernelId>aki-1</KernelId><RamdiskId>ari-1</RamdiskId>" +
            "<BlockDeviceMappings><member><DeviceName>/dev/xvda</DeviceName><Ebs><SnapshotId>snap-1</SnapshotId>" +
            "<VolumeSize>20</VolumeSize><VolumeType>gp3</VolumeType><DeleteOnTermination>true</DeleteOnTermination>" +
            "<Iops>3000</Iops><Encrypted>true</Encrypted><Throughput>125</Throughput></Ebs></member>" +
            "<member><VirtualName>ephemeral0</VirtualName><DeviceName>/dev/sdb</DeviceName><NoDevice>false</NoDevice></member>" +
            "</BlockDeviceMappings><InstanceMonitoring><Enabled>true</Enabled></InstanceMonitoring>" +
            "<SpotPrice>0.05</SpotPrice><IamInstanceProfile>role-1</IamInstanceProfile>" +
            "<CreatedTime>2024-05-01T10:20:30Z</CreatedTime><EbsOptimized>true</EbsOptimized>" +
            "<AssociatePublicIpAddress>false</AssociatePublicIpAddress><PlacementTenancy>dedicated</PlacementTenancy>" +
            "<MetadataOptions><HttpTokens>required</HttpTokens><HttpPutResponseHopLimit>2</HttpPutResponseHopLimit>" +
            "<HttpEndpoint>disabled</HttpEndpoint></MetadataOptions></member>"
        // The api member is sparse. It lacks InstanceMonitoring and has one NoDevice mapping, and
        // its HttpEndpoint value matches no known constant, which tests the fallback paths.
        val api = "<member><LaunchConfigurationName>api-lc</LaunchConfigurationName><ImageId>ami-2</ImageId>" +
            "<InstanceType>m5.large</InstanceType><BlockDeviceMappings><member><DeviceName>/dev/sdc</DeviceName>" +
            "<NoDevice>true</NoDevice></member></BlockDeviceMappings>" +
            "<MetadataOptions><HttpEndpoint>sometimes</HttpEndpoint></MetadataOptions></member>"
        // NextToken sits beside the list, so it is read from the result level and not from inside
        // a member.
        val response = describe(
            success("DescribeLaunchConfigurations", "<LaunchConfigurations>$web$api</LaunchConfigurations><NextToken>tok-2</NextToken>"),
        )
        assertEquals("tok-2", response.nextToken)
        // Destructuring reads only the first two elements, so the size check is what rules out an
        // extra configuration.
        val (first, second) = response.launchConfigurations!!.also { assertEquals(2, it.size) }

        // Twelve scalar strings are compared as one list, so a mismatch shows every field at once.
        // SpotPrice "0.05" stays a String.
        assertEquals(
            listOf("web-lc", "arn:lc/web", "ami-1", "key-1", "vpc-1", "ZWNobw==", "t3.micro", "aki-1", "ari-1", "0.05", "role-1", "dedicated"),
            with(first) { listOf(launchConfigurationName, launchConfigurationArn, imageId, keyName, classicLinkVpcId, userData, instanceType, kernelId, ramdiskId, spotPrice, iamInstanceProfile, placementTenancy) },
        )
        assertEquals(listOf("sg-1", "sg-2"), first.securityGroups)
        assertEquals(listOf("sg-9"), first.classicLinkVpcSecurityGroups)
        // CreatedTime is parsed into an Instant equal to one built from the same ISO-8601 text.
        assertEquals(Instant.fromIso8601("2024-05-01T10:20:30Z"), first.createdTime)
        // The third value reads through the nested InstanceMonitoring structure, so a missing
        // structure would show up as null here.
        assertEquals(listOf(true, false, true), listOf(first.ebsOptimized, first.associatePublicIpAddress, first.instanceMonitoring?.enabled))
        val options = assertNotNull(first.metadataOptions)
        // "disabled" maps to InstanceMetadataEndpointState.Disabled, and the hop limit is read as
        // the Int 2.
        assertEquals(listOf<Any?>("required", 2, InstanceMetadataEndpointState.Disabled), listOf(options.httpTokens, options.httpPutResponseHopLimit, options.httpEndpoint))

        // Mappings come back in document order: the EBS root volume first, then the ephemeral
        // device.
        val (root, ephemeral) = first.blockDeviceMappings!!.also { assertEquals(2, it.size) }
        assertEquals("/dev/xvda", root.deviceName)
        val ebs = assertNotNull(root.ebs)
        assertEquals(
            listOf<Any?>("snap-1", 20, "gp3", true, 3000, true, 125),
            listOf(ebs.snapshotId, ebs.volumeSize, ebs.volumeType, ebs.deleteOnTermination, ebs.iops, ebs.encrypted, ebs.throughput),
        )
        // The ephemeral mapping has no Ebs element, so ebs is null, while NoDevice=false is still
        // read as false and not as null.
        assertEquals(listOf<Any?>("ephemeral0", "/dev/sdb", false, null), listOf(ephemeral.virtualName, ephemeral.deviceName, ephemeral.noDevice, ephemeral.ebs))

        assertEquals(listOf("api-lc", "ami-2", "m5.large"), listOf(second.launchConfigurationName, second.imageId, second.instanceType))
        assertEquals(listOf<Any?>("/dev/sdc", true), second.blockDeviceMappings!!.single().let { listOf(it.deviceName, it.noDevice) })
        // An unrecognised enum text is kept inside SdkUnknown instead of causing a deserialization
        // failure.
        assertEquals(InstanceMetadataEndpointState.SdkUnknown("sometimes"), second.metadataOptions?.httpEndpoint)
        // A structure that is absent from the XML leaves its property null.
        assertNull(second.instanceMonitoring)
    }

    @Test
    fun deleteSucceedsOnEmptyResult() {
        // The body holds only ResponseMetadata and no result element. The deserializer still
        // returns a non-null response.
        assertNotNull(delete("<DeleteLaunchConfigurationResponse><ResponseMetadata><RequestId>r</RequestId></ResponseMetadata></DeleteLaunchConfigurationResponse>"))
    }

    @Test
    fun mapsErrorCodesToTypedExceptions() {
        // The error code in the body picks the exception type, and the message text becomes the
        // exception message.
        val inUse = assertFailsWith<ResourceInUseFault> { delete(errorBody("ResourceInUse", "attached to a group"), 400) }
        assertEquals(listOf("ResourceInUse", "attached to a group"), listOf(inUse.errorCode, inUse.message))
        // Status 500 still maps to ResourceContentionFault, so the code in the body, not the
        // status, decides the type.
        val contention = assertFailsWith<ResourceContentionFault> { delete(errorBody("ResourceContention", "busy"), 500) }
        assertEquals("ResourceContention", contention.errorCode)
        // The describe operation maps its own InvalidNextToken code, with errorCode and message
        // read the same way as for delete.
        val token = assertFailsWith<InvalidNextToken> { describe(errorBody("InvalidNextToken", "bad token"), 400) }
        assertEquals(listOf("InvalidNextToken", "bad token"), listOf(token.errorCode, token.message))
    }
}
