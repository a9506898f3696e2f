package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeNotificationConfigurationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeNotificationConfigurationsOperationDeserializer : HttpDeserialize<DescribeNotificationConfigurationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeNotificationConfigurationsResponse {

        // A non-success status never reaches the builder, because the error path below always
        // throws.
        if (!call.response.status.isSuccess()) {
            throwDescribeNotificationConfigurationsError(context, call)
        }
        val builder = DescribeNotificationConfigurationsResponse.Builder()
        // When readAll yields null, nothing is parsed and the response is built from the builder's
        // defaults.
        call.response.body.readAll()?.let { deserializeDescribeNotificationConfigurationsOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
