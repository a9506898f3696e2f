/*
 * Maps bare metal setting strings to three singleton cases, with SdkUnknown wrapping any other
 * string. fromValue parses, value serializes back exactly, and values() lists only the known
 * three.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class BareMetal {
    abstract val value: String

    public object Excluded : BareMetal() {
        override val value: String = "excluded"

        override fun toString(): String = "Excluded"
    }

    public object Included : BareMetal() {
        override val value: String = "included"

        override fun toString(): String = "Included"
    }

    public object Required : BareMetal() {
        override val value: String = "required"

        override fun toString(): String = "Required"
    }

    /**
     * A data class, so equality follows the wrapped string.
     */
    public data class SdkUnknown(override val value: String) : BareMetal() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<BareMetal> = listOf(
            Excluded,
            Included,
            Required,
        )

        /**
         * Exact, case-sensitive match: "required" gives Required, while "Required" gives
         * SdkUnknown.
         */
        public fun fromValue(value: String): BareMetal = when (value) {
            "excluded" -> Excluded
            "included" -> Included
            "required" -> Required
            else -> SdkUnknown(value)
        }

        public fun values(): List<BareMetal> = values
    }
}
