/*
 * A response value carrying a single optional refresh identifier. The Builder field starts null,
 * and build copies whatever it holds when build runs, null included.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartInstanceRefreshResponse private constructor(builder: Builder) {
    public val instanceRefreshId: String? = builder.instanceRefreshId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StartInstanceRefreshResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Stays null unless the block assigns it.
         */
        public var instanceRefreshId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartInstanceRefreshResponse = StartInstanceRefreshResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
