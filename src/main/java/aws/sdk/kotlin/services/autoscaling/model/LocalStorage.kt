/*
 * Models a string-backed option with three known cases and an SdkUnknown fallback. fromValue maps
 * a wire string to a case, value maps it back, and values lists only the known cases.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class LocalStorage {
    abstract val value: String

    public object Excluded : LocalStorage() {
        override val value: String = "excluded"

        override fun toString(): String = "Excluded"
    }

    public object Included : LocalStorage() {
        override val value: String = "included"

        override fun toString(): String = "Included"
    }

    public object Required : LocalStorage() {
        override val value: String = "required"

        override fun toString(): String = "Required"
    }

    /**
     * Keeps any unrecognised string so it survives a round trip; as a data class, two instances
     * with equal value compare equal.
     */
    public data class SdkUnknown(override val value: String) : LocalStorage() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<LocalStorage> = listOf(
            Excluded,
            Included,
            Required,
        )

        /**
         * Matching is exact and case-sensitive: "included" gives Included, while "Included" gives
         * SdkUnknown("Included").
         */
        public fun fromValue(value: String): LocalStorage = when (value) {
            "excluded" -> Excluded
            "included" -> Included
            "required" -> Required
            else -> SdkUnknown(value)
        }

        public fun values(): List<LocalStorage> = values
    }
}
