package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AttachTrafficSourcesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class AttachTrafficSourcesOperationDeserializer : HttpDeserialize<AttachTrafficSourcesResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): AttachTrafficSourcesResponse {
        val response = call.response
        // Any non-success status ends here, because the error helper returns Nothing and always
        // throws.
        if (!response.status.isSuccess()) {
            throwAttachTrafficSourcesError(context, call)
        }

        // Nothing is read from a success body; the response carries no payload fields.
        val builder = AttachTrafficSourcesResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
