/*
 * Follows the same string-backed pattern as WarmPoolState, with one known case, PendingDelete,
 * plus SdkUnknown for any other text.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class WarmPoolStatus {
    abstract val value: String

    public object PendingDelete : WarmPoolStatus() {
        override val value: String = "PendingDelete"

        override fun toString(): String = "PendingDelete"
    }

    public data class SdkUnknown(override val value: String) : WarmPoolStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<WarmPoolStatus> = listOf(
            PendingDelete,
        )

        /**
         * For example, "Other" gives SdkUnknown("Other"), whose value is still "Other", so the
         * text round-trips.
         */
        public fun fromValue(value: String): WarmPoolStatus = when (value) {
            "PendingDelete" -> PendingDelete
            else -> SdkUnknown(value)
        }

        public fun values(): List<WarmPoolStatus> = values
    }
}
