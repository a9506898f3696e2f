/*
 * Maps accelerator type strings to three singleton cases, with SdkUnknown holding anything else.
 * fromValue parses and value serializes back, so an unlisted string round-trips intact.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class AcceleratorType {
    abstract val value: String

    public object Fpga : AcceleratorType() {
        override val value: String = "fpga"

        override fun toString(): String = "Fpga"
    }

    public object Gpu : AcceleratorType() {
        override val value: String = "gpu"

        override fun toString(): String = "Gpu"
    }

    public object Inference : AcceleratorType() {
        override val value: String = "inference"

        override fun toString(): String = "Inference"
    }

    public data class SdkUnknown(override val value: String) : AcceleratorType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<AcceleratorType> = listOf(
            Fpga,
            Gpu,
            Inference,
        )

        /**
         * "gpu" gives Gpu; any other spelling, such as "GPU", becomes SdkUnknown.
         */
        public fun fromValue(value: String): AcceleratorType = when (value) {
            "fpga" -> Fpga
            "gpu" -> Gpu
            "inference" -> Inference
            else -> SdkUnknown(value)
        }

        public fun values(): List<AcceleratorType> = values
    }
}
