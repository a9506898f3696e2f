package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.StartInstanceRefreshResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Adapter class wrapping execution to deserialize responses
 */
public class StartInstanceRefreshOperationDeserializer : HttpDeserialize<StartInstanceRefreshResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): StartInstanceRefreshResponse {
        val response = call.response
        // A non-success status never reaches the body parser: the error path always throws, so no
        // partial response is built from an error body.
        if (!response.status.isSuccess()) throwStartInstanceRefreshError(context, call)

        val builder = StartInstanceRefreshResponse.Builder()

        // unwrap top-level payload shape containing the populated response body
        val payload = response.body.readAll()
        // An empty body is not an error here; the builder is built with its fields unset.
        if (payload != null) {
            deserializeStartInstanceRefreshOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
