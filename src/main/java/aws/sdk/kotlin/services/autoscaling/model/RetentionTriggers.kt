/*
 * Holds one optional RetentionAction for the terminate-hook-abandon case, set on the Builder in
 * invoke. The field accepts any subtype, so an unrecognised string can be stored as
 * RetentionAction.SdkUnknown.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RetentionTriggers private constructor(builder: Builder) {
    public val terminateHookAbandon: RetentionAction? = builder.terminateHookAbandon

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): RetentionTriggers = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var terminateHookAbandon: RetentionAction? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RetentionTriggers = RetentionTriggers(this)

        internal fun correctErrors(): Builder = this
    }
}
