/*
 * A closed set of accelerator manufacturer strings with a fallback: each known wire string has a
 * singleton case, and any other string is kept in SdkUnknown. fromValue maps a string to its case,
 * value maps it back, and values() lists only the known singletons.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class AcceleratorManufacturer {
    abstract val value: String

    public object AmazonWebServices : AcceleratorManufacturer() {
        override val value: String = "amazon-web-services"

        override fun toString(): String = "AmazonWebServices"
    }

    public object Amd : AcceleratorManufacturer() {
        override val value: String = "amd"

        override fun toString(): String = "Amd"
    }

    public object Nvidia : AcceleratorManufacturer() {
        override val value: String = "nvidia"

        override fun toString(): String = "Nvidia"
    }

    public object Xilinx : AcceleratorManufacturer() {
        override val value: String = "xilinx"

        override fun toString(): String = "Xilinx"
    }

    /**
     * As a data class, two unknowns holding the same string compare equal.
     */
    public data class SdkUnknown(override val value: String) : AcceleratorManufacturer() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<AcceleratorManufacturer> = listOf(
            AmazonWebServices,
            Amd,
            Nvidia,
            Xilinx,
        )

        /**
         * Matching is exact and case-sensitive: "amd" gives Amd, while "AMD" gives
         * SdkUnknown("AMD").
         */
        public fun fromValue(value: String): AcceleratorManufacturer = when (value) {
            "amazon-web-services" -> AmazonWebServices
            "amd" -> Amd
            "nvidia" -> Nvidia
            "xilinx" -> Xilinx
            else -> SdkUnknown(value)
        }

        public fun values(): List<AcceleratorManufacturer> = values
    }
}
