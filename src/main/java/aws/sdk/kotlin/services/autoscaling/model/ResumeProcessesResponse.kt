/*
 * An empty result with no properties. The Builder only runs the caller's block and calls the
 * private constructor, so every instance built by invoke carries the same nothing.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResumeProcessesResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ResumeProcessesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResumeProcessesResponse = ResumeProcessesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
