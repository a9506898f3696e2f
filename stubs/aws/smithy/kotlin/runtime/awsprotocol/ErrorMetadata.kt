// Stand-in for the runtime library's AWS protocol helpers: error details parsed off a response and
// their transfer onto the service exception.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

public data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    copy(body = if (payload == null) HttpBody.Empty else HttpBody.fromBytes(payload))

public fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception !is ServiceException || errorDetails == null) return
    exception.errorCode = errorDetails.code
    exception.errorMessage = errorDetails.message
    exception.requestId = errorDetails.requestId
}

@JvmName("setAseErrorMetadataOn")
public fun Throwable.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?): Unit =
    setAseErrorMetadata(this, response, errorDetails)
