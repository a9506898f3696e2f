// Stand-in for the runtime library's service-exception base: it keeps the error code, message and
// request id that the protocol layer reads off an error response.
package aws.smithy.kotlin.runtime

public open class ServiceException : RuntimeException {
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public var errorCode: String? = null
    public var errorMessage: String? = null
    public var requestId: String? = null

    override val message: String?
        get() = super.message ?: errorMessage
}
