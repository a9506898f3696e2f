// Stand-in for the runtime library's HTTP values: method, body, status, headers, response and call.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent

public enum class HttpMethod { GET, POST }

public abstract class HttpBody {
    internal abstract fun bytes(): ByteArray?

    public object Empty : HttpBody() {
        override fun bytes(): ByteArray? = null
    }

    public companion object {
        public fun fromBytes(bytes: ByteArray): HttpBody = ByteArrayContent(bytes)
    }
}

public suspend fun HttpBody.readAll(): ByteArray? = bytes()

public class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

public class Headers {
    /**
     * Names match case-sensitively and keep one value each, while the runtime's Headers ignore
     * name case and can hold several values.
     */
    private val values = linkedMapOf<String, String>()

    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }

    public operator fun get(name: String): String? = values[name]

    public fun entries(): Set<Map.Entry<String, String>> = values.entries
}

public data class HttpResponse(val status: HttpStatusCode, val body: HttpBody)

public data class HttpCall(val response: HttpResponse)
