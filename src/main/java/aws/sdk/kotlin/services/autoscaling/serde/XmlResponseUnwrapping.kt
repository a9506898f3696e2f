/*
 * Helpers that step from a root XML reader down to the element holding the payload, for both
 * query-style success responses and wrapped error responses.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

/**
 * Checks that the current tag is outer, then drops children until one named inner is found and
 * returned. Running out of children throws. For example, with ErrorResponse holding RequestId and
 * then Error, RequestId is dropped and the Error reader is returned.
 */
private fun XmlTagReader.unwrap(outer: String, inner: String): XmlTagReader {
    if (tagName != outer) throw DeserializationException("expected <$outer>, found <$tagName>")
    while (true) {
        val tag = nextTag() ?: throw DeserializationException("<$outer> holds no <$inner>")
        if (tag.tagName == inner) return tag
        tag.drop()
    }
}

/**
 * Descends from `<XResponse>` to its `<XResult>`, whose children are the response members.
 */
internal fun XmlTagReader.unwrapAwsQueryResponse(operationName: String): XmlTagReader =
    unwrap("${operationName}Response", "${operationName}Result")

/**
 * Error payloads sit under ErrorResponse and then Error; any other root tag throws
 * DeserializationException.
 */
internal fun unwrapWrappedXmlErrorResponse(root: XmlTagReader): XmlTagReader = root.unwrap("ErrorResponse", "Error")
