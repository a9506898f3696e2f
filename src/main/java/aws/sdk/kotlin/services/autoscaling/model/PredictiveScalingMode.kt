/*
 * Maps a mode string to one of two singleton objects, or wraps any other string in SdkUnknown so
 * the raw text comes back unchanged from value.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class PredictiveScalingMode {
    abstract val value: String

    public object ForecastAndScale : PredictiveScalingMode() {
        override val value: String = "ForecastAndScale"

        override fun toString(): String = "ForecastAndScale"
    }

    public object ForecastOnly : PredictiveScalingMode() {
        override val value: String = "ForecastOnly"

        override fun toString(): String = "ForecastOnly"
    }

    public data class SdkUnknown(override val value: String) : PredictiveScalingMode() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<PredictiveScalingMode> = listOf(
            ForecastAndScale,
            ForecastOnly,
        )

        /**
         * Matching is exact and case-sensitive: "forecastonly" yields SdkUnknown("forecastonly"),
         * not ForecastOnly.
         */
        public fun fromValue(value: String): PredictiveScalingMode = when (value) {
            "ForecastAndScale" -> ForecastAndScale
            "ForecastOnly" -> ForecastOnly
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the two known objects and never an SdkUnknown.
         */
        public fun values(): List<PredictiveScalingMode> = values
    }
}
