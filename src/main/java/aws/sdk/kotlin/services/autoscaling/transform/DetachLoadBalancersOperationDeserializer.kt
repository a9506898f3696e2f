/*
 * Turns the HTTP reply of the detach-load-balancers call into a response, or throws through
 * throwDetachLoadBalancersError, which gets the context, the call and the body bytes. Only a
 * success status reaches the builder.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.DetachLoadBalancersResponse
import aws.sdk.kotlin.services.autoscaling.serde.throwDetachLoadBalancersError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DetachLoadBalancersOperationDeserializer : HttpDeserialize<DetachLoadBalancersResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DetachLoadBalancersResponse {
        val response = call.response
        // The body is read before the error handler runs, so the handler receives the bytes rather
        // than the stream.
        if (!response.status.isSuccess()) throwDetachLoadBalancersError(context, call, response.body.readAll())
        // The success body is never read; the response carries no parsed fields.
        return DetachLoadBalancersResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
