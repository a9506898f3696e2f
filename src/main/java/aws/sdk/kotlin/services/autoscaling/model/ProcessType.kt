/*
 * Wraps a single optional process name, built by filling a Builder in the companion invoke block;
 * if the block never sets processName, the built object holds null.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ProcessType private constructor(builder: Builder) {
    public val processName: String? = builder.processName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ProcessType = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var processName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ProcessType = ProcessType(this)

        internal fun correctErrors(): Builder = this
    }
}
