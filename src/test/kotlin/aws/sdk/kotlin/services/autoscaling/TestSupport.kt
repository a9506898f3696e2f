/*
 * Builds fake HTTP calls around canned XML envelopes, and checks that serialized requests are
 * form-encoded POSTs.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import kotlinx.coroutines.runBlocking
import kotlin.test.assertEquals

/**
 * readAll is a suspend function, hence runBlocking; the !! fails the test when readAll returns
 * null.
 */
fun bodyOf(request: HttpRequestBuilder): String = runBlocking { request.body.readAll()!!.decodeToString() }

fun assertFormPost(expectedBody: String, request: HttpRequestBuilder) {
    // Method and path are joined so that one assertion checks for a POST to the root path.
    assertEquals("POST /", "${request.method} ${request.url.path}")
    assertEquals("application/x-www-form-urlencoded", request.headers["Content-Type"])
    assertEquals(expectedBody, bodyOf(request))
}

fun callOf(body: String, status: Int = 200): HttpCall =
    HttpCall(HttpResponse(HttpStatusCode(status), HttpBody.fromBytes(body.encodeToByteArray())))

/**
 * Wraps result in the namespaced OperationResponse and OperationResult elements and adds response
 * metadata; an empty result gives an empty Result element.
 */
fun success(operation: String, result: String): String =
    """<${operation}Response xmlns="http://autoscaling.amazonaws.com/doc/2011-01-01/"><${operation}Result>$result</${operation}Result>""" +
        "<ResponseMetadata><RequestId>req-1</RequestId></ResponseMetadata></${operation}Response>"

fun errorBody(code: String, message: String): String =
    "<ErrorResponse><Error><Type>Sender</Type><Code>$code</Code><Message>$message</Message></Error><RequestId>req-9</RequestId></ErrorResponse>"
