/*
 * Builds the HTTP request for the PutScalingPolicy call. The serializer class fixes the method and
 * path, then hands the request to a top-level function that encodes it as a form-URL body. That
 * function declares one field descriptor per request member and groups them under an object
 * descriptor that carries the Action and Version literals. It then writes only the members that
 * are set, passing nested structures and list items to their own document serializers. The
 * resulting bytes become the request body.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.PutScalingPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

class PutScalingPolicyOperationSerializer : HttpSerializer.NonStreaming<PutScalingPolicyRequest> {
    /**
     * Every PutScalingPolicy request goes as a POST to the root path, so the input affects only
     * the body; the operation itself is identified by literals inside the encoded form.
     */
    override fun serialize(context: ExecutionContext, input: PutScalingPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = HttpBody.fromBytes(serializePutScalingPolicyOperationBody(context, input))
        // Content-Type is added only when the body is not HttpBody.Empty, and setMissing leaves
        // any Content-Type that is already on the builder unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * Rebuilds all descriptors on every call and returns the finished form-URL bytes; it only reads
 * the context.
 */
internal fun serializePutScalingPolicyOperationBody(context: ExecutionContext, input: PutScalingPolicyRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // Each FormUrlSerialName is the exact key written into the form. The SerialKind tells the
    // serializer how to render the value, for example Integer for Cooldown and Boolean for
    // Enabled.
    val ADJUSTMENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AdjustmentType"))
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val COOLDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Cooldown"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("Enabled"))
    val ESTIMATEDINSTANCEWARMUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("EstimatedInstanceWarmup"))
    val METRICAGGREGATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("MetricAggregationType"))
    val MINADJUSTMENTMAGNITUDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MinAdjustmentMagnitude"))
    val MINADJUSTMENTSTEP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MinAdjustmentStep"))
    val POLICYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("PolicyName"))
    val POLICYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("PolicyType"))
    val PREDICTIVESCALINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("PredictiveScalingConfiguration"))
    val SCALINGADJUSTMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("ScalingAdjustment"))
    val STEPADJUSTMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("StepAdjustments"))
    val TARGETTRACKINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("TargetTrackingConfiguration"))

    // The QueryLiteral traits add the fixed Action=PutScalingPolicy and Version pairs to the body
    // whatever the input holds. A field must be listed here to belong to this object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PutScalingPolicyType"))
        trait(QueryLiteral("Action", "PutScalingPolicy"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(ADJUSTMENTTYPE_DESCRIPTOR)
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(COOLDOWN_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(ESTIMATEDINSTANCEWARMUP_DESCRIPTOR)
        field(METRICAGGREGATIONTYPE_DESCRIPTOR)
        field(MINADJUSTMENTMAGNITUDE_DESCRIPTOR)
        field(MINADJUSTMENTSTEP_DESCRIPTOR)
        field(POLICYNAME_DESCRIPTOR)
        field(POLICYTYPE_DESCRIPTOR)
        field(PREDICTIVESCALINGCONFIGURATION_DESCRIPTOR)
        field(SCALINGADJUSTMENT_DESCRIPTOR)
        field(STEPADJUSTMENTS_DESCRIPTOR)
        field(TARGETTRACKINGCONFIGURATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are skipped, so an unset value produces no key at all rather than an empty
        // one; the keys are written in the order of this block.
        input.adjustmentType?.let { field(ADJUSTMENTTYPE_DESCRIPTOR, it) }
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        input.cooldown?.let { field(COOLDOWN_DESCRIPTOR, it) }
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        input.estimatedInstanceWarmup?.let { field(ESTIMATEDINSTANCEWARMUP_DESCRIPTOR, it) }
        input.metricAggregationType?.let { field(METRICAGGREGATIONTYPE_DESCRIPTOR, it) }
        input.minAdjustmentMagnitude?.let { field(MINADJUSTMENTMAGNITUDE_DESCRIPTOR, it) }
        input.minAdjustmentStep?.let { field(MINADJUSTMENTSTEP_DESCRIPTOR, it) }
        input.policyName?.let { field(POLICYNAME_DESCRIPTOR, it) }
        input.policyType?.let { field(POLICYTYPE_DESCRIPTOR, it) }
        // Nested structures are not flattened here: the function reference encodes the members of
        // PredictiveScalingConfiguration under this field's key.
        input.predictiveScalingConfiguration?.let { field(PREDICTIVESCALINGCONFIGURATION_DESCRIPTOR, it, ::serializePredictiveScalingConfigurationDocument) }
        input.scalingAdjustment?.let { field(SCALINGADJUSTMENT_DESCRIPTOR, it) }
        // A list that is non-null but empty still opens the list field, just with no elements. A
        // null list writes nothing.
        if (input.stepAdjustments != null) {
            listField(STEPADJUSTMENTS_DESCRIPTOR) {
                for (el0 in input.stepAdjustments) {
                    // Each step adjustment is wrapped as an SdkSerializable so that
                    // serializeStepAdjustmentDocument writes it as one list entry.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeStepAdjustmentDocument))
                }
            }
        }
        input.targetTrackingConfiguration?.let { field(TARGETTRACKINGCONFIGURATION_DESCRIPTOR, it, ::serializeTargetTrackingConfigurationDocument) }
    }

    // Returns everything the struct block wrote. The caller wraps these bytes with
    // HttpBody.fromBytes.
    return serializer.toByteArray()
}
