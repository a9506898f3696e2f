/*
 * Converts wire strings to Disabled, Enabled, or SdkUnknown, which holds any other string verbatim
 * so it survives through value.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class InstanceMetadataEndpointState {
    abstract val value: String

    public object Disabled : InstanceMetadataEndpointState() {
        override val value: String = "disabled"

        override fun toString(): String = "Disabled"
    }

    public object Enabled : InstanceMetadataEndpointState() {
        override val value: String = "enabled"

        override fun toString(): String = "Enabled"
    }

    /**
     * As a data class, two SdkUnknown values holding the same string compare equal.
     */
    public data class SdkUnknown(override val value: String) : InstanceMetadataEndpointState() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<InstanceMetadataEndpointState> = listOf(
            Disabled,
            Enabled,
        )

        /**
         * Exact, case-sensitive matching: "Enabled" maps to SdkUnknown("Enabled").
         */
        public fun fromValue(value: String): InstanceMetadataEndpointState = when (value) {
            "disabled" -> Disabled
            "enabled" -> Enabled
            else -> SdkUnknown(value)
        }

        /**
         * Lists just Disabled and Enabled, never an SdkUnknown.
         */
        public fun values(): List<InstanceMetadataEndpointState> = values
    }
}
