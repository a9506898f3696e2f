/*
 * Builds the HTTP request for the CreateLaunchConfiguration operation: a POST to "/" whose body is
 * form-url-encoded. The serializer class sets the method and path, then gets the body bytes from
 * serializeCreateLaunchConfigurationOperationBody. That function describes each request property
 * with a field descriptor and registers them all in one object descriptor, along with constant
 * Action and Version pairs. It then opens a struct, writes every non-null property in a fixed
 * order, closes the struct and returns the encoded bytes. Nested structures are handed to their
 * own document serializers, and string lists are written one element at a time.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.CreateLaunchConfigurationRequest
import aws.sdk.kotlin.services.autoscaling.transform.serializeBlockDeviceMappingDocument
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral

/**
 * Holds no state, so each serialize call builds its request only from its own arguments.
 */
class CreateLaunchConfigurationOperationSerializer : HttpSerializer.NonStreaming<CreateLaunchConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: CreateLaunchConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path = "/"
        // The encoded bytes are wrapped as an HttpBody, so the check that follows can look at
        // which HttpBody variant resulted.
        builder.body = serializeCreateLaunchConfigurationOperationBody(context, input)
            .let { HttpBody.fromBytes(it) }
        // Content-Type is only set when the body is not the Empty variant, so an empty body
        // carries no form content type.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * Descriptors are built anew on every call. The order of the structSerializer calls below, not the
 * order of registration, fixes the order in which keys appear in the output.
 */
internal fun serializeCreateLaunchConfigurationOperationBody(context: ExecutionContext, input: CreateLaunchConfigurationRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // Each descriptor pairs a SerialKind with the form key name. The kind has to match the value
    // later passed for that key: Boolean for associatePublicIpAddress, List for the three list
    // properties, Struct for the two nested objects.
    val ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("AssociatePublicIpAddress"))
    val BLOCKDEVICEMAPPINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("BlockDeviceMappings"))
    val CLASSICLINKVPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ClassicLinkVPCId"))
    val CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ClassicLinkVPCSecurityGroups"))
    val EBSOPTIMIZED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("EbsOptimized"))
    val IAMINSTANCEPROFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("IamInstanceProfile"))
    val IMAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ImageId"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("InstanceId"))
    val INSTANCEMONITORING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("InstanceMonitoring"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("InstanceType"))
    val KERNELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("KernelId"))
    val KEYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("KeyName"))
    val LAUNCHCONFIGURATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LaunchConfigurationName"))
    val METADATAOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("MetadataOptions"))
    val PLACEMENTTENANCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("PlacementTenancy"))
    val RAMDISKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("RamdiskId"))
    val SECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("SecurityGroups"))
    val SPOTPRICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("SpotPrice"))
    val USERDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("UserData"))

    // Besides naming the struct, the two QueryLiteral traits attach constant Action and Version
    // pairs that do not come from the input, so every request carries them.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CreateLaunchConfigurationType"))
        trait(QueryLiteral("Action", "CreateLaunchConfiguration"))
        trait(QueryLiteral("Version", "2011-01-01"))

        field(ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR)
        field(BLOCKDEVICEMAPPINGS_DESCRIPTOR)
        field(CLASSICLINKVPCID_DESCRIPTOR)
        field(CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR)
        field(EBSOPTIMIZED_DESCRIPTOR)
        field(IAMINSTANCEPROFILE_DESCRIPTOR)
        field(IMAGEID_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
        field(INSTANCEMONITORING_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(KERNELID_DESCRIPTOR)
        field(KEYNAME_DESCRIPTOR)
        field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR)
        field(METADATAOPTIONS_DESCRIPTOR)
        field(PLACEMENTTENANCY_DESCRIPTOR)
        field(RAMDISKID_DESCRIPTOR)
        field(SECURITYGROUPS_DESCRIPTOR)
        field(SPOTPRICE_DESCRIPTOR)
        field(USERDATA_DESCRIPTOR)
    }
    // Every descriptor passed to a field call below is also registered in OBJ_DESCRIPTOR
    // above. Keys are written in the order of the calls that follow.
    val structSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
    // Each optional property is skipped entirely when null. A request with every property null
    // therefore yields only what the object descriptor itself contributes.
    input.associatePublicIpAddress?.let { structSerializer.field(ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR, it) }
    if (input.blockDeviceMappings != null) {
        // A null list writes nothing, while a non-null empty list still opens the list with zero
        // elements. Each block device mapping is wrapped with asSdkSerializable, so
        // serializeBlockDeviceMappingDocument writes its nested keys inside the list entry.
        structSerializer.listField(BLOCKDEVICEMAPPINGS_DESCRIPTOR) {
            for (el0 in input.blockDeviceMappings) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeBlockDeviceMappingDocument))
            }
        }
    }
    input.classicLinkVpcId?.let { structSerializer.field(CLASSICLINKVPCID_DESCRIPTOR, it) }
    if (input.classicLinkVpcSecurityGroups != null) {
        structSerializer.listField(CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR) {
            // Security group names are written as plain strings, one list entry per element, in
            // the list's own order.
            for (s in input.classicLinkVpcSecurityGroups) {
                serializeString(s)
            }
        }
    }
    input.ebsOptimized?.let { structSerializer.field(EBSOPTIMIZED_DESCRIPTOR, it) }
    input.iamInstanceProfile?.let { structSerializer.field(IAMINSTANCEPROFILE_DESCRIPTOR, it) }
    input.imageId?.let { structSerializer.field(IMAGEID_DESCRIPTOR, it) }
    input.instanceId?.let { structSerializer.field(INSTANCEID_DESCRIPTOR, it) }
    // Nested struct: serializeInstanceMonitoringDocument writes its members under the
    // InstanceMonitoring key; nothing is written when the property is null.
    input.instanceMonitoring?.let { structSerializer.field(INSTANCEMONITORING_DESCRIPTOR, it, ::serializeInstanceMonitoringDocument) }
    input.instanceType?.let { structSerializer.field(INSTANCETYPE_DESCRIPTOR, it) }
    input.kernelId?.let { structSerializer.field(KERNELID_DESCRIPTOR, it) }
    input.keyName?.let { structSerializer.field(KEYNAME_DESCRIPTOR, it) }
    input.launchConfigurationName?.let { structSerializer.field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR, it) }
    // Same pattern as instanceMonitoring, delegating the metadata options object to
    // serializeInstanceMetadataOptionsDocument.
    input.metadataOptions?.let { structSerializer.field(METADATAOPTIONS_DESCRIPTOR, it, ::serializeInstanceMetadataOptionsDocument) }
    input.placementTenancy?.let { structSerializer.field(PLACEMENTTENANCY_DESCRIPTOR, it) }
    input.ramdiskId?.let { structSerializer.field(RAMDISKID_DESCRIPTOR, it) }
    if (input.securityGroups != null) {
        structSerializer.listField(SECURITYGROUPS_DESCRIPTOR) {
            for (s in input.securityGroups) {
                serializeString(s)
            }
        }
    }
    input.spotPrice?.let { structSerializer.field(SPOTPRICE_DESCRIPTOR, it) }
    input.userData?.let { structSerializer.field(USERDATA_DESCRIPTOR, it) }
    // Closes the struct opened by beginStruct. It has to come after the last field write and
    // before toByteArray reads the buffer.
    structSerializer.endStruct()

    return serializer.toByteArray()
}
