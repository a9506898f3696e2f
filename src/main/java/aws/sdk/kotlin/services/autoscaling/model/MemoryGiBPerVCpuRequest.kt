/*
 * Holds an optional min and max as Doubles, set through a Builder in the invoke lambda and copied
 * by the private constructor without checking that min is at most max.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MemoryGiBPerVCpuRequest private constructor(builder: Builder) {
    public val max: Double? = builder.max
    public val min: Double? = builder.min

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): MemoryGiBPerVCpuRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var max: Double? = null
        public var min: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MemoryGiBPerVCpuRequest = MemoryGiBPerVCpuRequest(this)

        internal fun correctErrors(): Builder = this
    }
}

/**
 * A second name for the same class, differing only in letter case, so code written against either
 * name compiles.
 */
public typealias MemoryGibPerVCpuRequest = MemoryGiBPerVCpuRequest
