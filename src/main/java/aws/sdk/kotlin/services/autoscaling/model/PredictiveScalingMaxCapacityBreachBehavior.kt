/*
 * Maps the strings HonorMaxCapacity and IncreaseMaxCapacity to two singleton cases and wraps
 * anything else in SdkUnknown. For the known cases, value and toString are the same text.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class PredictiveScalingMaxCapacityBreachBehavior {
    abstract val value: String

    public object HonorMaxCapacity : PredictiveScalingMaxCapacityBreachBehavior() {
        override val value: String = "HonorMaxCapacity"

        override fun toString(): String = "HonorMaxCapacity"
    }

    public object IncreaseMaxCapacity : PredictiveScalingMaxCapacityBreachBehavior() {
        override val value: String = "IncreaseMaxCapacity"

        override fun toString(): String = "IncreaseMaxCapacity"
    }

    /**
     * Preserves an unrecognised string; equality uses value, so SdkUnknown("x") equals another
     * SdkUnknown("x").
     */
    public data class SdkUnknown(override val value: String) : PredictiveScalingMaxCapacityBreachBehavior() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<PredictiveScalingMaxCapacityBreachBehavior> = listOf(
            HonorMaxCapacity,
            IncreaseMaxCapacity,
        )

        /**
         * Exact, case-sensitive match: "honorMaxCapacity" yields SdkUnknown rather than
         * HonorMaxCapacity, and each call with an unknown string creates a new instance.
         */
        public fun fromValue(value: String): PredictiveScalingMaxCapacityBreachBehavior = when (value) {
            "HonorMaxCapacity" -> HonorMaxCapacity
            "IncreaseMaxCapacity" -> IncreaseMaxCapacity
            else -> SdkUnknown(value)
        }

        public fun values(): List<PredictiveScalingMaxCapacityBreachBehavior> = values
    }
}
