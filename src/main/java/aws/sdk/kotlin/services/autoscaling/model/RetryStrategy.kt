/*
 * Maps a retry strategy string to None, to RetryWithGroupConfiguration, or to an SdkUnknown that
 * keeps the raw text.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class RetryStrategy {
    abstract val value: String

    /**
     * This is RetryStrategy.None, not Kotlin's null: an unset field is null, while this object
     * carries the value "none".
     */
    public object None : RetryStrategy() {
        override val value: String = "none"

        override fun toString(): String = "None"
    }

    public object RetryWithGroupConfiguration : RetryStrategy() {
        override val value: String = "retry-with-group-configuration"

        override fun toString(): String = "RetryWithGroupConfiguration"
    }

    public data class SdkUnknown(override val value: String) : RetryStrategy() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<RetryStrategy> = listOf(
            None,
            RetryWithGroupConfiguration,
        )

        /**
         * Requires the exact hyphenated form: "retry-with-group-configuration" matches, but
         * "RetryWithGroupConfiguration" becomes SdkUnknown.
         */
        public fun fromValue(value: String): RetryStrategy = when (value) {
            "none" -> None
            "retry-with-group-configuration" -> RetryWithGroupConfiguration
            else -> SdkUnknown(value)
        }

        public fun values(): List<RetryStrategy> = values
    }
}
