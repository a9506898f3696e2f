/*
 * Maps wire strings to a fixed set of generation values, keeping any other string in SdkUnknown so
 * it can still be read back through value.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class InstanceGeneration {
    abstract val value: String

    public object Current : InstanceGeneration() {
        override val value: String = "current"

        override fun toString(): String = "Current"
    }

    public object Previous : InstanceGeneration() {
        override val value: String = "previous"

        override fun toString(): String = "Previous"
    }

    /**
     * Being a data class, two SdkUnknown values with the same string are equal.
     */
    public data class SdkUnknown(override val value: String) : InstanceGeneration() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<InstanceGeneration> = listOf(
            Current,
            Previous,
        )

        /**
         * Matching is exact and case-sensitive, so "Current" gives SdkUnknown("Current"), not
         * Current.
         */
        public fun fromValue(value: String): InstanceGeneration = when (value) {
            "current" -> Current
            "previous" -> Previous
            else -> SdkUnknown(value)
        }

        /**
         * Returns only the known objects; SdkUnknown is never included.
         */
        public fun values(): List<InstanceGeneration> = values
    }
}
