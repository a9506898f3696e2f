package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.ResumeProcessesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns the HTTP reply of a ResumeProcesses call into a ResumeProcessesResponse, or throws the
 * service error it carries.
 */
class ResumeProcessesOperationDeserializer : HttpDeserializer.NonStreaming<ResumeProcessesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResumeProcessesResponse {
        val response = call.response
        // The error path returns Nothing, so only successful statuses reach the builder below.
        if (!response.status.isSuccess()) throwResumeProcessesError(context, call, payload)

        val builder = ResumeProcessesResponse.Builder()
        // The success body is never read.
        builder.correctErrors()
        return builder.build()
    }
}
