/*
 * A closed set of string-backed states: three singletons with fixed text and a data class for any
 * other text, so values outside the known set are kept instead of rejected. fromValue maps text to
 * a case, and value maps it back.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class WarmPoolState {
    abstract val value: String

    public object Hibernated : WarmPoolState() {
        override val value: String = "Hibernated"

        override fun toString(): String = "Hibernated"
    }

    public object Running : WarmPoolState() {
        override val value: String = "Running"

        override fun toString(): String = "Running"
    }

    public object Stopped : WarmPoolState() {
        override val value: String = "Stopped"

        override fun toString(): String = "Stopped"
    }

    /**
     * A data class, so two SdkUnknown values with the same text are equal.
     */
    public data class SdkUnknown(override val value: String) : WarmPoolState() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<WarmPoolState> = listOf(
            Hibernated,
            Running,
            Stopped,
        )

        /**
         * The match is exact and case-sensitive: "Running" returns the Running singleton, while
         * "running" returns SdkUnknown("running").
         */
        public fun fromValue(value: String): WarmPoolState = when (value) {
            "Hibernated" -> Hibernated
            "Running" -> Running
            "Stopped" -> Stopped
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the three known singletons, so SdkUnknown never appears here.
         */
        public fun values(): List<WarmPoolState> = values
    }
}
