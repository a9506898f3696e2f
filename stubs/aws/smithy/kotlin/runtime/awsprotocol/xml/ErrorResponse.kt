// Stand-in for the runtime library's XML error parser: reads
// <ErrorResponse><Error><Code/><Message/></Error><RequestId/></ErrorResponse>, or a bare <Error>.
package aws.smithy.kotlin.runtime.awsprotocol.xml

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlElement

public fun parseRestXmlErrorResponse(payload: ByteArray): ErrorDetails {
    val root = XmlElement.parse(payload)
    val error = when (root.name) {
        "ErrorResponse" -> root.child("Error") ?: throw DeserializationException("ErrorResponse holds no Error")
        "Error" -> root
        else -> throw DeserializationException("expected an error response, found <${root.name}>")
    }
    val requestId = root.child("RequestId") ?: error.child("RequestId")
    return ErrorDetails(error.child("Code")?.text, error.child("Message")?.text, requestId?.text)
}
