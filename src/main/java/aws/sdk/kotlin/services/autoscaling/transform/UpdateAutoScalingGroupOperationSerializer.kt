/*
 * Builds the HTTP request for an UpdateAutoScalingGroupRequest: a form-urlencoded POST to path
 * "/". The serializer class sets the method, path and Content-Type. It hands body building to
 * serializeUpdateAutoScalingGroupOperationBody. That function declares one descriptor per request
 * property and registers them on an object descriptor that also carries the Action and Version
 * literals. It then writes only the non-null properties through a FormUrlSerializer. The launch
 * template and mixed instances policy values are passed to
 * serializeLaunchTemplateSpecificationDocument and serializeMixedInstancesPolicyDocument.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.UpdateAutoScalingGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral

class UpdateAutoScalingGroupOperationSerializer : HttpSerialize<UpdateAutoScalingGroupRequest> {
    /**
     * Starts from a fresh HttpRequestBuilder. The method, URL and body are all set inside apply,
     * so the returned builder is complete when this call ends.
     */
    override suspend fun serialize(context: ExecutionContext, input: UpdateAutoScalingGroupRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }
        // The body is built first because the Content-Type check below looks at the body that was
        // assigned.
        val payload = serializeUpdateAutoScalingGroupOperationBody(context, input)
        body = ByteArrayContent(payload)
        // setMissing only fills Content-Type when no value is already present, so a header set
        // earlier on this builder is kept.
        if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}

/**
 * Returns the encoded form body as raw bytes. The serialize method above wraps those bytes in
 * ByteArrayContent.
 */
internal fun serializeUpdateAutoScalingGroupOperationBody(context: ExecutionContext, input: UpdateAutoScalingGroupRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // Each descriptor pairs a value kind with the exact key written into the form body. The key
    // spelling is what goes on the wire: the property serviceLinkedRoleArn is sent as
    // "ServiceLinkedRoleARN".
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val AVAILABILITYZONES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AvailabilityZones"))
    val CAPACITYREBALANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("CapacityRebalance"))
    val CONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Context"))
    val DEFAULTCOOLDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("DefaultCooldown"))
    val DEFAULTINSTANCEWARMUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("DefaultInstanceWarmup"))
    val DESIREDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("DesiredCapacity"))
    val DESIREDCAPACITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("DesiredCapacityType"))
    val HEALTHCHECKGRACEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("HealthCheckGracePeriod"))
    val HEALTHCHECKTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("HealthCheckType"))
    val LAUNCHCONFIGURATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LaunchConfigurationName"))
    // Struct-kind descriptors stand for nested values. Their contents are written by the document
    // serializer passed to field further down.
    val LAUNCHTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("LaunchTemplate"))
    val MAXINSTANCELIFETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxInstanceLifetime"))
    val MAXSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxSize"))
    val MINSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MinSize"))
    val MIXEDINSTANCESPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("MixedInstancesPolicy"))
    val NEWINSTANCESPROTECTEDFROMSCALEIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("NewInstancesProtectedFromScaleIn"))
    val PLACEMENTGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("PlacementGroup"))
    val SERVICELINKEDROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ServiceLinkedRoleARN"))
    val TERMINATIONPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("TerminationPolicies"))
    val VPCZONEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("VPCZoneIdentifier"))
    // The object descriptor names the struct type. Its two QueryLiteral traits add the Action and
    // Version pairs to the body for every request, whatever the input holds.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("UpdateAutoScalingGroupType"))
        trait(QueryLiteral("Action", "UpdateAutoScalingGroup"))
        trait(QueryLiteral("Version", "2011-01-01"))
        // Every field written inside serializeStruct must be registered here with the same
        // descriptor instance.
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(AVAILABILITYZONES_DESCRIPTOR)
        field(CAPACITYREBALANCE_DESCRIPTOR)
        field(CONTEXT_DESCRIPTOR)
        field(DEFAULTCOOLDOWN_DESCRIPTOR)
        field(DEFAULTINSTANCEWARMUP_DESCRIPTOR)
        field(DESIREDCAPACITY_DESCRIPTOR)
        field(DESIREDCAPACITYTYPE_DESCRIPTOR)
        field(HEALTHCHECKGRACEPERIOD_DESCRIPTOR)
        field(HEALTHCHECKTYPE_DESCRIPTOR)
        field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR)
        field(LAUNCHTEMPLATE_DESCRIPTOR)
        field(MAXINSTANCELIFETIME_DESCRIPTOR)
        field(MAXSIZE_DESCRIPTOR)
        field(MINSIZE_DESCRIPTOR)
        field(MIXEDINSTANCESPOLICY_DESCRIPTOR)
        field(NEWINSTANCESPROTECTEDFROMSCALEIN_DESCRIPTOR)
        field(PLACEMENTGROUP_DESCRIPTOR)
        field(SERVICELINKEDROLEARN_DESCRIPTOR)
        field(TERMINATIONPOLICIES_DESCRIPTOR)
        field(VPCZONEIDENTIFIER_DESCRIPTOR)
    }

    // Fields are written in the order of these statements, which matches the registration order
    // above.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each scalar is written only when non-null. A property left unset is absent from the body
        // rather than sent as an empty value.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        // A null list is skipped entirely. A non-null empty list still opens listField, just with
        // no elements written.
        if (input.availabilityZones != null) {
            listField(AVAILABILITYZONES_DESCRIPTOR) {
                // Each zone name is written as a list element under the AvailabilityZones key, in
                // iteration order.
                for (el0 in input.availabilityZones) {
                    serializeString(el0)
                }
            }
        }
        input.capacityRebalance?.let { field(CAPACITYREBALANCE_DESCRIPTOR, it) }
        input.context?.let { field(CONTEXT_DESCRIPTOR, it) }
        input.defaultCooldown?.let { field(DEFAULTCOOLDOWN_DESCRIPTOR, it) }
        input.defaultInstanceWarmup?.let { field(DEFAULTINSTANCEWARMUP_DESCRIPTOR, it) }
        input.desiredCapacity?.let { field(DESIREDCAPACITY_DESCRIPTOR, it) }
        input.desiredCapacityType?.let { field(DESIREDCAPACITYTYPE_DESCRIPTOR, it) }
        input.healthCheckGracePeriod?.let { field(HEALTHCHECKGRACEPERIOD_DESCRIPTOR, it) }
        input.healthCheckType?.let { field(HEALTHCHECKTYPE_DESCRIPTOR, it) }
        input.launchConfigurationName?.let { field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR, it) }
        // The launch template is a nested struct. The function reference writes its members under
        // the LaunchTemplate key.
        input.launchTemplate?.let { field(LAUNCHTEMPLATE_DESCRIPTOR, it, ::serializeLaunchTemplateSpecificationDocument) }
        input.maxInstanceLifetime?.let { field(MAXINSTANCELIFETIME_DESCRIPTOR, it) }
        input.maxSize?.let { field(MAXSIZE_DESCRIPTOR, it) }
        input.minSize?.let { field(MINSIZE_DESCRIPTOR, it) }
        // The mixed instances policy is nested the same way, through its own document serializer.
        input.mixedInstancesPolicy?.let { field(MIXEDINSTANCESPOLICY_DESCRIPTOR, it, ::serializeMixedInstancesPolicyDocument) }
        input.newInstancesProtectedFromScaleIn?.let { field(NEWINSTANCESPROTECTEDFROMSCALEIN_DESCRIPTOR, it) }
        input.placementGroup?.let { field(PLACEMENTGROUP_DESCRIPTOR, it) }
        input.serviceLinkedRoleArn?.let { field(SERVICELINKEDROLEARN_DESCRIPTOR, it) }
        // Termination policies follow the same null check and per-element string writing as the
        // availability zones.
        if (input.terminationPolicies != null) {
            listField(TERMINATIONPOLICIES_DESCRIPTOR) {
                for (el0 in input.terminationPolicies) {
                    serializeString(el0)
                }
            }
        }
        input.vpcZoneIdentifier?.let { field(VPCZONEIDENTIFIER_DESCRIPTOR, it) }
    }

    // All fields have been written by serializeStruct at this point. The serializer's accumulated
    // output becomes the request payload.
    return serializer.toByteArray()
}
