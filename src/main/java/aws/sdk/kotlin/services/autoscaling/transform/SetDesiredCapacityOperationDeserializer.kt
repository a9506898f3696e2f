package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.SetDesiredCapacityResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SetDesiredCapacityOperationDeserializer : HttpDeserialize<SetDesiredCapacityResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): SetDesiredCapacityResponse {
        val response = call.response
        // Any non-success status throws; a successful response carries no fields, so its body is
        // never read.
        if (!response.status.isSuccess()) { throwSetDesiredCapacityError(context, call) }
        val builder = SetDesiredCapacityResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
