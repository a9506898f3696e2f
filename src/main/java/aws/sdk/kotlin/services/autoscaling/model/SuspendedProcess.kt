/*
 * An immutable value holding an optional process name and an optional reason string. It is built
 * by running a block on a Builder, and the private constructor copies both fields, either of which
 * may still be null.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SuspendedProcess private constructor(builder: Builder) {
    public val processName: String? = builder.processName
    public val suspensionReason: String? = builder.suspensionReason

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): SuspendedProcess = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var processName: String? = null
        public var suspensionReason: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SuspendedProcess = SuspendedProcess(this)

        internal fun correctErrors(): Builder = this
    }
}
