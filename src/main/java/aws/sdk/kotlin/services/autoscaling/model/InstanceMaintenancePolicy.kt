/*
 * Stores optional lower and upper healthy percentages as a read-only value with field-by-field
 * equality and hashing. Values are made through the companion invoke or through copy, and both run
 * a block on a Builder before build. copy starts from the current values, so copy {
 * minHealthyPercentage = 90 } keeps the existing maxHealthyPercentage. Neither the builder nor the
 * constructor checks the range or how the two fields relate.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An instance maintenance policy for an Auto Scaling group.
 */
public class InstanceMaintenancePolicy private constructor(builder: Builder) {
    public val maxHealthyPercentage: Int? = builder.maxHealthyPercentage
    public val minHealthyPercentage: Int? = builder.minHealthyPercentage

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InstanceMaintenancePolicy = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InstanceMaintenancePolicy(")
        append("maxHealthyPercentage=$maxHealthyPercentage,")
        append("minHealthyPercentage=$minHealthyPercentage")
        append(")")
    }

    /**
     * A null field counts as 0. For example, max 90 and min 50 give 31 * 90 + 50 = 2840. A null
     * field and 0 therefore hash alike, while equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = maxHealthyPercentage ?: 0
        result = 31 * result + (minHealthyPercentage ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InstanceMaintenancePolicy

        // These are nullable Int comparisons, so null and 0 are not equal.
        if (maxHealthyPercentage != other.maxHealthyPercentage) return false
        if (minHealthyPercentage != other.minHealthyPercentage) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): InstanceMaintenancePolicy = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // Any Int is accepted here, including negatives or a minimum above the maximum.
        public var maxHealthyPercentage: Int? = null
        public var minHealthyPercentage: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InstanceMaintenancePolicy) : this() {
            this.maxHealthyPercentage = x.maxHealthyPercentage
            this.minHealthyPercentage = x.minHealthyPercentage
        }

        @PublishedApi
        internal fun build(): InstanceMaintenancePolicy = InstanceMaintenancePolicy(this)

        // Returns the same builder unchanged, leaving null fields null.
        internal fun correctErrors(): Builder = this
    }
}
