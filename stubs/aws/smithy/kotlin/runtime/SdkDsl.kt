// Stand-in for the runtime library's DSL marker (the real runtime can't be had here).
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl
