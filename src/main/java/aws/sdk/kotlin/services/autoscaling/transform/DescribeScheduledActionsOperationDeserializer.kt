package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DescribeScheduledActionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DescribeScheduledActionsOperationDeserializer : HttpDeserialize<DescribeScheduledActionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeScheduledActionsResponse {
        val response = call.response
        // Non-success statuses go to the error path before any body parsing is tried.
        if (!response.status.isSuccess()) {
            throwDescribeScheduledActionsError(context, call)
        }

        val builder = DescribeScheduledActionsResponse.Builder()
        // A null body skips parsing and leaves the builder at its defaults; correction still runs
        // before build.
        response.body.readAll()?.let { deserializeDescribeScheduledActionsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
