/*
 * Immutable wrapper for one optional Boolean, reuseOnScaleIn, set inside a lambda on a fresh
 * Builder and copied into a read-only field at build time.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InstanceReusePolicy private constructor(builder: Builder) {
    public val reuseOnScaleIn: Boolean? = builder.reuseOnScaleIn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InstanceReusePolicy = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Null until set; null and false are different states.
         */
        public var reuseOnScaleIn: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InstanceReusePolicy = InstanceReusePolicy(this)

        internal fun correctErrors(): Builder = this
    }
}
