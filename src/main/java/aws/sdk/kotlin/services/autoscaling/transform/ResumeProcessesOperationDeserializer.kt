package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ResumeProcessesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResumeProcessesOperationDeserializer : HttpDeserialize<ResumeProcessesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ResumeProcessesResponse {
        // throwResumeProcessesError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!call.response.status.isSuccess()) throwResumeProcessesError(context, call)

        // The response holds no fields taken from the body, so a successful body is never read.
        val builder = ResumeProcessesResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
