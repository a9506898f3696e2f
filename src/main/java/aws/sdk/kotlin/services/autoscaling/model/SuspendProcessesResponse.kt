/*
 * An empty response value: it exposes no properties, and its Builder offers only the internal
 * construction path used by the companion invoke.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SuspendProcessesResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): SuspendProcessesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SuspendProcessesResponse = SuspendProcessesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
