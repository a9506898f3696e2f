/*
 * Maps accelerator name strings to typed cases: seven singletons each carry their wire string in
 * value and a readable toString, and SdkUnknown keeps any other string. fromValue turns a string
 * into a case, and value gives back the exact string, so unknown inputs survive a round trip
 * unchanged.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class AcceleratorName {
    abstract val value: String

    public object A100 : AcceleratorName() {
        override val value: String = "a100"

        override fun toString(): String = "A100"
    }

    public object K80 : AcceleratorName() {
        override val value: String = "k80"

        override fun toString(): String = "K80"
    }

    public object M60 : AcceleratorName() {
        override val value: String = "m60"

        override fun toString(): String = "M60"
    }

    public object RadeonProV520 : AcceleratorName() {
        override val value: String = "radeon-pro-v520"

        override fun toString(): String = "RadeonProV520"
    }

    public object T4 : AcceleratorName() {
        override val value: String = "t4"

        override fun toString(): String = "T4"
    }

    public object V100 : AcceleratorName() {
        override val value: String = "v100"

        override fun toString(): String = "V100"
    }

    public object Vu9p : AcceleratorName() {
        override val value: String = "vu9p"

        override fun toString(): String = "Vu9p"
    }

    /**
     * A data class, so equality follows the wrapped string rather than identity.
     */
    public data class SdkUnknown(override val value: String) : AcceleratorName() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Holds the known cases only; SdkUnknown never appears here.
         */
        private val values: List<AcceleratorName> = listOf(
            A100,
            K80,
            M60,
            RadeonProV520,
            T4,
            V100,
            Vu9p,
        )

        /**
         * Only an exact match selects a singleton: "t4" gives T4, while "T4" or " t4" falls to
         * SdkUnknown.
         */
        public fun fromValue(value: String): AcceleratorName = when (value) {
            "a100" -> A100
            "k80" -> K80
            "m60" -> M60
            "radeon-pro-v520" -> RadeonProV520
            "t4" -> T4
            "v100" -> V100
            "vu9p" -> Vu9p
            else -> SdkUnknown(value)
        }

        public fun values(): List<AcceleratorName> = values
    }
}
