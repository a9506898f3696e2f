/*
 * Encodes a SetDesiredCapacity request as a form-url-encoded body. An object descriptor names the
 * query action, the API version and the three members. serializeStruct then writes each non-null
 * request member through its file-level field descriptor, and the finished bytes are returned.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.SetDesiredCapacityRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The object descriptor is rebuilt on every call, while the field descriptors are shared
 * file-level values. Both have to list the same fields for serializeStruct to recognise each field
 * call.
 */
internal fun serializeSetDesiredCapacityOperationBody(context: ExecutionContext, input: SetDesiredCapacityRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("SetDesiredCapacityType"))
        // The Action and Version literals are written as fixed key/value pairs next to the
        // members, so they appear whatever the input holds.
        trait(QueryLiteral("Action", "SetDesiredCapacity"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(DESIREDCAPACITY_DESCRIPTOR)
        field(HONORCOOLDOWN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are skipped, so their keys are absent rather than sent empty. For example,
        // a request with only the group name and desiredCapacity = 3 yields no HonorCooldown
        // entry.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        input.desiredCapacity?.let { field(DESIREDCAPACITY_DESCRIPTOR, it) }
        input.honorCooldown?.let { field(HONORCOOLDOWN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

/**
 * These descriptors are private to the file, so same-named descriptors in other files of this
 * package do not clash.
 */
private val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))

private val DESIREDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("DesiredCapacity"))

private val HONORCOOLDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("HonorCooldown"))
