/*
 * Maps burstable performance strings to three singleton cases, with SdkUnknown holding any other
 * string. fromValue parses, value returns the wire string, and values() lists only the three known
 * cases.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class BurstablePerformance {
    abstract val value: String

    public object Excluded : BurstablePerformance() {
        override val value: String = "excluded"

        override fun toString(): String = "Excluded"
    }

    public object Included : BurstablePerformance() {
        override val value: String = "included"

        override fun toString(): String = "Included"
    }

    public object Required : BurstablePerformance() {
        override val value: String = "required"

        override fun toString(): String = "Required"
    }

    /**
     * As a data class, SdkUnknown("x") equals another SdkUnknown("x").
     */
    public data class SdkUnknown(override val value: String) : BurstablePerformance() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<BurstablePerformance> = listOf(
            Excluded,
            Included,
            Required,
        )

        /**
         * Matching is exact: "included" gives Included, and an empty or mixed-case string gives
         * SdkUnknown.
         */
        public fun fromValue(value: String): BurstablePerformance = when (value) {
            "excluded" -> Excluded
            "included" -> Included
            "required" -> Required
            else -> SdkUnknown(value)
        }

        /**
         * Lists Excluded, Included and Required, in that order.
         */
        public fun values(): List<BurstablePerformance> = values
    }
}
