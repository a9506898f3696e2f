/*
 * Wraps optional retention triggers in a read-only value with equality based on that field. New
 * values come from the companion invoke, and changed values from copy. Both run a block on a
 * Builder and then call build. copy seeds the builder from the existing policy first, so any field
 * the block does not touch carries over.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Configures the instance lifecycle policy for an Auto Scaling group.
 */
public class InstanceLifecyclePolicy private constructor(builder: Builder) {
    public val retentionTriggers: RetentionTriggers? = builder.retentionTriggers

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InstanceLifecyclePolicy = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InstanceLifecyclePolicy(")
        append("retentionTriggers=$retentionTriggers")
        append(")")
    }

    /**
     * Kotlin's hashCode on a null reference gives 0, so a policy with no triggers hashes to 0.
     */
    override fun hashCode(): Int = retentionTriggers.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means only another InstanceLifecyclePolicy can be equal.
        if (other == null || this::class != other::class) return false

        other as InstanceLifecyclePolicy

        if (retentionTriggers != other.retentionTriggers) return false

        return true
    }

    /**
     * With the default empty block the result equals this policy but is a separate object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): InstanceLifecyclePolicy = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var retentionTriggers: RetentionTriggers? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InstanceLifecyclePolicy) : this() {
            // Copies the reference, so the new builder shares the same RetentionTriggers object
            // rather than a duplicate.
            this.retentionTriggers = x.retentionTriggers
        }

        @PublishedApi
        internal fun build(): InstanceLifecyclePolicy = InstanceLifecyclePolicy(this)

        public fun retentionTriggers(block: RetentionTriggers.Builder.() -> Unit) {
            // Overwrites any earlier retentionTriggers with a new value built only from this
            // block.
            this.retentionTriggers = RetentionTriggers(block)
        }

        internal fun correctErrors(): Builder = this
    }
}
