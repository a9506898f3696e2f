// Stand-in for the runtime library's operation (de)serializer interfaces, in both generations:
// the suspend HttpSerialize/HttpDeserialize and the NonStreaming ones that are handed the payload.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public interface HttpSerialize<T> {
    public suspend fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
}

public interface HttpDeserialize<T> {
    public suspend fun deserialize(context: ExecutionContext, call: HttpCall): T
}

public interface HttpSerializer<T> {
    public interface NonStreaming<T> : HttpSerializer<T> {
        public fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

public interface HttpDeserializer<T> {
    public interface NonStreaming<T> : HttpDeserializer<T> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}
