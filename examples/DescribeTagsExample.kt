/*
 * Command-line driver that runs the DescribeTags serializer and deserializer with no network call.
 * In request mode it turns NAME=VALUE arguments into filters, serializes the request and prints
 * the method, path, headers and body. In response mode it wraps a file's bytes in an HTTP response
 * with a chosen status and prints the tags and next token the deserializer returns. Both paths run
 * the suspend operations through runSuspend on the calling thread, and bad arguments end in
 * error(USAGE).
 */
import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.DescribeTagsRequest
import aws.sdk.kotlin.services.autoscaling.model.Filter
import aws.sdk.kotlin.services.autoscaling.transform.DescribeTagsOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribeTagsOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import java.io.File

private const val USAGE = "usage: request NAME=VALUE[,VALUE...]... [--max N] | response FILE [STATUS]"

// The (de)serializers never suspend for real, so the result is there as soon as the call returns.
private fun <T> runSuspend(block: suspend () -> T): T {
    // Set by the continuation's resume callback; getOrThrow rethrows any exception the block
    // threw, so failures reach the caller as if the call were direct.
    var result: Result<T>? = null
    block.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
    return result!!.getOrThrow()
}

private fun printRequest(args: List<String>) {
    // For [a=1, --max, 5] this gives 5; --max with nothing or a non-integer after it throws, and
    // with no --max, maxRecords stays null.
    val max = args.indexOf("--max").takeIf { it >= 0 }?.let { args.getOrNull(it + 1)?.toIntOrNull() ?: error(USAGE) }
    // Drops --max and the token after it, so [--max, 5, a=1] leaves [a=1]; the i == 0 test keeps
    // args[i - 1] in range.
    val filterArgs = args.filterIndexed { i, a -> a != "--max" && (i == 0 || args[i - 1] != "--max") }
    val request = DescribeTagsRequest {
        filters = filterArgs.map { arg ->
            val (name, values) = arg.split("=", limit = 2).takeIf { it.size == 2 } ?: error(USAGE)
            Filter {
                this.name = name
                this.values = values.split(",")
            }
        }
        maxRecords = max
    }
    val http = runSuspend { DescribeTagsOperationSerializer().serialize(ExecutionContext(), request) }
    println("${http.method} ${http.url.path}")
    http.headers.entries().forEach { (name, value) -> println("$name: $value") }
    println()
    // A null body prints as an empty line.
    println(runSuspend { http.body.readAll() }?.decodeToString().orEmpty())
}

private fun printResponse(file: String, status: Int) {
    val call = HttpCall(HttpResponse(HttpStatusCode(status), HttpBody.fromBytes(File(file).readBytes())))
    try {
        val response = runSuspend { DescribeTagsOperationDeserializer().deserialize(ExecutionContext(), call) }
        response.tags.orEmpty().forEach {
            println("${it.resourceType} ${it.resourceId}: ${it.key}=${it.value} (propagate at launch: ${it.propagateAtLaunch})")
        }
        println("next token: ${response.nextToken}")
    } catch (ex: AutoScalingException) {
        println("${ex::class.simpleName}: code=${ex.errorCode} message=${ex.message} request id=${ex.requestId}")
    }
}

fun main(args: Array<String>) {
    when (args.firstOrNull()) {
        "request" -> printRequest(args.drop(1))
        "response" -> printResponse(args.getOrNull(1) ?: error(USAGE), args.getOrNull(2)?.toInt() ?: 200)
        else -> println(USAGE)
    }
}
