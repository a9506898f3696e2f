/*
 * Maps the strings hdd and ssd to two singleton cases and wraps any other string in SdkUnknown, so
 * parsing never fails.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class LocalStorageType {
    abstract val value: String

    public object Hdd : LocalStorageType() {
        override val value: String = "hdd"

        /**
         * Gives the case name, whereas value gives the lowercase wire string.
         */
        override fun toString(): String = "Hdd"
    }

    public object Ssd : LocalStorageType() {
        override val value: String = "ssd"

        override fun toString(): String = "Ssd"
    }

    public data class SdkUnknown(override val value: String) : LocalStorageType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<LocalStorageType> = listOf(
            Hdd,
            Ssd,
        )

        /**
         * Exact match only: fromValue("SSD") returns SdkUnknown("SSD"), not Ssd, and values()
         * never includes SdkUnknown.
         */
        public fun fromValue(value: String): LocalStorageType = when (value) {
            "hdd" -> Hdd
            "ssd" -> Ssd
            else -> SdkUnknown(value)
        }

        public fun values(): List<LocalStorageType> = values
    }
}
