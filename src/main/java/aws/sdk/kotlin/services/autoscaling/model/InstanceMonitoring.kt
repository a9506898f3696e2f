/*
 * Immutable wrapper around one optional Boolean, enabled, built by running a lambda on a fresh
 * Builder.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InstanceMonitoring private constructor(builder: Builder) {
    /**
     * Three states: null when unset, otherwise true or false.
     */
    public val enabled: Boolean? = builder.enabled

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InstanceMonitoring = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var enabled: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InstanceMonitoring = InstanceMonitoring(this)

        /**
         * Returns this Builder with enabled unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
