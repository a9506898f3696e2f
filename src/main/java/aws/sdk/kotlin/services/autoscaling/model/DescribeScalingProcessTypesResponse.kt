/*
 * Wraps one optional list of process type records. build, called from invoke after the caller's
 * block, stores whatever list the Builder holds in a read-only property, or null if the block left
 * it unset.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeScalingProcessTypesResponse private constructor(builder: Builder) {
    public val processes: List<ProcessType>? = builder.processes

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeScalingProcessTypesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var processes: List<ProcessType>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeScalingProcessTypesResponse = DescribeScalingProcessTypesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
