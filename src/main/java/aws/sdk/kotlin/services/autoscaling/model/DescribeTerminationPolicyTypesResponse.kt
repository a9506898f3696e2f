/*
 * Wraps one optional list of policy type strings. invoke creates a Builder, runs the block and
 * calls build, which stores the list reference in a read-only property. Assigning the list a
 * second time in the block replaces the first.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTerminationPolicyTypesResponse private constructor(builder: Builder) {
    public val terminationPolicyTypes: List<String>? = builder.terminationPolicyTypes

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeTerminationPolicyTypesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var terminationPolicyTypes: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeTerminationPolicyTypesResponse = DescribeTerminationPolicyTypesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
