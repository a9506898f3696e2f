/*
 * Turns the HTTP reply of the DescribeLoadBalancerTargetGroups call into either a response object
 * or a thrown exception. deserialize checks the status first. A failed status goes to
 * throwDescribeLoadBalancerTargetGroupsError, which parses the XML error body and picks an
 * exception by error code. A successful body goes to
 * deserializeDescribeLoadBalancerTargetGroupsOperationBody, which fills the shared builder after
 * stepping into the outer response element.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeLoadBalancerTargetGroupsResponse
import aws.sdk.kotlin.services.autoscaling.model.LoadBalancerTargetGroupState
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Deserializes a DescribeLoadBalancerTargetGroups response from the Auto Scaling service.
 */
internal class DescribeLoadBalancerTargetGroupsOperationDeserializer : HttpDeserialize<DescribeLoadBalancerTargetGroupsResponse> {
    /**
     * Reads the whole body at once. A null body leaves every builder field unset, and
     * correctErrors still runs on the builder before build.
     */
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeLoadBalancerTargetGroupsResponse {
        val response = call.response
        // The error helper returns Nothing, so a failed status never reaches the builder code
        // below.
        if (!response.status.isSuccess()) throwDescribeLoadBalancerTargetGroupsError(context, call)
        val builder = DescribeLoadBalancerTargetGroupsResponse.Builder()
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeDescribeLoadBalancerTargetGroupsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. A known error code gets its modeled exception from the matching deserializer, and
 * any other code gets a plain AutoScalingException with the parsed message.
 */
internal suspend fun throwDescribeLoadBalancerTargetGroupsError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll consumes the body stream, so the response is rebuilt around the read bytes. A copied
    // call carries it to the error deserializers, which read the body again.
    val response = call.response.withPayload(payload)
    val newCall = call.copy(response = response)
    val errorDetails = try {
        if (payload != null) {
            parseRestXmlErrorResponse(payload)
        } else {
            error("unable to parse error from empty response")
        }
    } catch (ex: Exception) {
        // An empty or unparsable error body still surfaces as an AutoScalingException, with the
        // parse failure as its cause and no error details in its metadata.
        throw AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
            .also { it.setAseErrorMetadata(response, null) }
    }

    // For example, a code of InvalidNextToken yields the exception that
    // InvalidNextTokenDeserializer builds from the same payload.
    val err = when (errorDetails.code) {
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, newCall)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, newCall)
        else -> AutoScalingException(errorDetails.message)
    }
    err.setAseErrorMetadata(response, errorDetails)
    throw err
}

/**
 * Parses a successful XML body into builder, setting only the fields it finds. Elements outside
 * the descriptors are skipped.
 */
internal fun deserializeDescribeLoadBalancerTargetGroupsOperationBody(builder: DescribeLoadBalancerTargetGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val DESCRIBELOADBALANCERTARGETGROUPSRESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeLoadBalancerTargetGroupsResult"))

    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeLoadBalancerTargetGroupsResponse"))
        field(DESCRIBELOADBALANCERTARGETGROUPSRESULT_DESCRIPTOR)
    }

    // the result struct is wrapped in a response element that has to be entered first
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    // If the first field inside the response element is not the result element, the body cannot be
    // mapped and parsing stops with a DeserializationException.
    if (wrapper.findNextFieldIndex() != DESCRIBELOADBALANCERTARGETGROUPSRESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap DescribeLoadBalancerTargetGroups response")
    }

    val LOADBALANCERTARGETGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("LoadBalancerTargetGroups"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        trait(XmlSerialName("DescribeLoadBalancerTargetGroupsResult"))
        field(LOADBALANCERTARGETGROUPS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                LOADBALANCERTARGETGROUPS_DESCRIPTOR.index -> builder.loadBalancerTargetGroups =
                    deserializer.deserializeList(LOADBALANCERTARGETGROUPS_DESCRIPTOR) {
                        val col0 = mutableListOf<LoadBalancerTargetGroupState>()
                        while (hasNextElement()) {
                            // A list element with no value is consumed and dropped, so the built
                            // list holds only non-null target group states and may be shorter than
                            // the XML list.
                            val el0 = if (nextHasValue()) { deserializeLoadBalancerTargetGroupStateDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index means the result element has no more fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
