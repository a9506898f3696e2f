// Stand-in for the runtime library's per-call context; the (de)serializers only pass it along.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
