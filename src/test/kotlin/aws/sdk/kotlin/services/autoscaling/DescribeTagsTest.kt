package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.DescribeTagsRequest
import aws.sdk.kotlin.services.autoscaling.model.Filter
import aws.sdk.kotlin.services.autoscaling.transform.DescribeTagsOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import kotlin.test.Test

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
        assertFormPost(
            "Action=DescribeTags&Version=2011-01-01" +
                "&Filters.member.1.Name=auto-scaling-group&Filters.member.1.Values.member.1=my-asg" +
                "&Filters.member.1.Values.member.2=a%20b%26c" +
                "&Filters.member.2.Name=key&Filters.member.2.Values.member.1=env&MaxRecords=50",
            DescribeTagsOperationSerializer().serialize(ExecutionContext(), request),
        )
    }
}
