/*
 * Exercises DescribeTags in both directions: the serializer turns a request into a form body
 * checked by assertFormPost, and the deserializer parses canned XML bodies and HTTP statuses
 * passed through callOf. The private deserialize helper blocks on the suspending deserializer, so
 * the tests that are not coroutines can wrap it in assertFailsWith directly.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeTagsRequest
import aws.sdk.kotlin.services.autoscaling.model.Filter
import aws.sdk.kotlin.services.autoscaling.model.InvalidNextToken
import aws.sdk.kotlin.services.autoscaling.transform.DescribeTagsOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeTagsOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs

class DescribeTagsTest {
    @Test
    fun serializesFiltersAndMaxRecords() = runBlocking {
        val request = DescribeTagsRequest {
            filters = listOf(
                Filter {
                    name = "auto-scaling-group"
                    values = listOf("my-asg", "a b&c")
                },
                Filter {
                    name = "key"
                    values = listOf("env")
                },
            )
            maxRecords = 50
        }
        // Lists flatten into member indexes that start at 1, one level per nested list, so the
        // second value of the first filter becomes Filters.member.1.Values.member.2. The value "a
        // b&c" is percent-encoded to a%20b%26c; encoding the & as %26 keeps it from splitting the
        // pair.
        assertFormPost(
            "Action=DescribeTags&Version=2011-01-01" +
                "&Filters.member.1.Name=auto-scaling-group&Filters.member.1.Values.member.1=my-asg" +
                "&Filters.member.1.Values.member.2=a%20b%26c" +
                "&Filters.member.2.Name=key&Filters.member.2.Values.member.1=env&MaxRecords=50",
            DescribeTagsOperationSerializer().serialize(ExecutionContext(), request),
        )
    }

    /**
     * Status defaults to 200 for success bodies, and error tests pass 400 or 503.
     */
    private fun deserialize(body: String, status: Int = 200) = runBlocking {
        DescribeTagsOperationDeserializer().deserialize(ExecutionContext(), callOf(body, status))
    }

    @Test
    fun readsTagsAndNextToken() {
        // Builds one Tags member. Each parsed tag is rendered back as "id type key=value
        // propagate", so the two rows compare as strings in element order.
        val tag = { id: String, key: String, value: String, propagate: Boolean ->
            "<member><ResourceId>$id</ResourceId><ResourceType>auto-scaling-group</ResourceType><Key>$key</Key>" +
                "<Value>$value</Value><PropagateAtLaunch>$propagate</PropagateAtLaunch></member>"
        }
        val response = deserialize(
            success("DescribeTags", "<Tags>${tag("asg-1", "env", "prod", true)}${tag("asg-2", "team", "web", false)}</Tags><NextToken>tok-2</NextToken>"),
        )
        assertEquals("tok-2", response.nextToken)
        assertEquals(
            listOf("asg-1 auto-scaling-group env=prod true", "asg-2 auto-scaling-group team=web false"),
            response.tags!!.map { "${it.resourceId} ${it.resourceType} ${it.key}=${it.value} ${it.propagateAtLaunch}" },
        )
    }

    @Test
    fun mapsErrorCodesToTypedExceptions() {
        // A known code maps to its own exception subtype, which carries the code, the message and
        // the request id that errorBody embeds.
        val typed = assertFailsWith<InvalidNextToken> { deserialize(errorBody("InvalidNextToken", "bad token"), 400) }
        assertEquals(listOf("InvalidNextToken", "bad token", "req-9"), listOf(typed.errorCode, typed.message, typed.requestId))

        val unmapped = assertFailsWith<AutoScalingException> { deserialize(errorBody("Throttling", "slow down"), 400) }
        // The exact class check rules out any subtype: an unknown code such as Throttling falls
        // back to the base exception, while its code and message still pass through.
        assertEquals(AutoScalingException::class, unmapped::class)
        assertEquals(listOf("Throttling", "slow down"), listOf(unmapped.errorCode, unmapped.message))

        val unparsable = assertFailsWith<AutoScalingException> { deserialize("Service Unavailable", 503) }
        // A body that is not XML cannot be read as an error document. It is reported as the base
        // exception with a fixed message, and the parse failure is kept as the cause.
        assertEquals("Failed to parse response as 'awsQuery' error", unparsable.message)
        assertIs<DeserializationException>(unparsable.cause)
    }

    @Test
    fun rejectsResponseWithoutResultElement() {
        // A response that has metadata but no DescribeTagsResult element is rejected instead of
        // producing an empty response.
        assertFailsWith<DeserializationException> {
            deserialize("<DescribeTagsResponse><ResponseMetadata><RequestId>r</RequestId></ResponseMetadata></DescribeTagsResponse>")
        }
    }
}
