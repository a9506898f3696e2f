/*
 * Maps CPU manufacturer strings to three singleton cases, with SdkUnknown keeping any other
 * string. fromValue and value convert in each direction, so an unlisted string survives a round
 * trip.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class CpuManufacturer {
    abstract val value: String

    public object AmazonWebServices : CpuManufacturer() {
        override val value: String = "amazon-web-services"

        override fun toString(): String = "AmazonWebServices"
    }

    public object Amd : CpuManufacturer() {
        override val value: String = "amd"

        override fun toString(): String = "Amd"
    }

    public object Intel : CpuManufacturer() {
        override val value: String = "intel"

        override fun toString(): String = "Intel"
    }

    /**
     * A data class, so equality follows the wrapped string.
     */
    public data class SdkUnknown(override val value: String) : CpuManufacturer() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<CpuManufacturer> = listOf(
            AmazonWebServices,
            Amd,
            Intel,
        )

        /**
         * Exact, case-sensitive: "intel" gives Intel, while "Intel" gives SdkUnknown("Intel").
         */
        public fun fromValue(value: String): CpuManufacturer = when (value) {
            "amazon-web-services" -> AmazonWebServices
            "amd" -> Amd
            "intel" -> Intel
            else -> SdkUnknown(value)
        }

        /**
         * Returns the known cases only.
         */
        public fun values(): List<CpuManufacturer> = values
    }
}
