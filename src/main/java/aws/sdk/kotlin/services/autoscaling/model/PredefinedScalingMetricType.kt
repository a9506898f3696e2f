/*
 * Maps four wire strings to singleton cases and any other string to SdkUnknown, so a value never
 * fails to parse. value holds the exact wire text, and values lists only the four known cases.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class PredefinedScalingMetricType {
    abstract val value: String

    public object AlbRequestCountPerTarget : PredefinedScalingMetricType() {
        override val value: String = "ALBRequestCountPerTarget"

        /**
         * toString returns the Kotlin case name, which differs from the wire string in letter
         * case: value is "ALBRequestCountPerTarget" but toString gives "AlbRequestCountPerTarget".
         */
        override fun toString(): String = "AlbRequestCountPerTarget"
    }

    public object AsgAverageCpuUtilization : PredefinedScalingMetricType() {
        override val value: String = "ASGAverageCPUUtilization"

        override fun toString(): String = "AsgAverageCpuUtilization"
    }

    public object AsgAverageNetworkIn : PredefinedScalingMetricType() {
        override val value: String = "ASGAverageNetworkIn"

        override fun toString(): String = "AsgAverageNetworkIn"
    }

    public object AsgAverageNetworkOut : PredefinedScalingMetricType() {
        override val value: String = "ASGAverageNetworkOut"

        override fun toString(): String = "AsgAverageNetworkOut"
    }

    public data class SdkUnknown(override val value: String) : PredefinedScalingMetricType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Fixed order of the known cases returned by values(); SdkUnknown is never in it.
         */
        private val values: List<PredefinedScalingMetricType> = listOf(
            AlbRequestCountPerTarget,
            AsgAverageCpuUtilization,
            AsgAverageNetworkIn,
            AsgAverageNetworkOut,
        )

        /**
         * Case-sensitive exact match: "ASGAverageCPUUtilization" gives AsgAverageCpuUtilization,
         * but "AsgAverageCpuUtilization" gives SdkUnknown, so toString output must not be fed back
         * in.
         */
        public fun fromValue(value: String): PredefinedScalingMetricType = when (value) {
            "ALBRequestCountPerTarget" -> AlbRequestCountPerTarget
            "ASGAverageCPUUtilization" -> AsgAverageCpuUtilization
            "ASGAverageNetworkIn" -> AsgAverageNetworkIn
            "ASGAverageNetworkOut" -> AsgAverageNetworkOut
            else -> SdkUnknown(value)
        }

        public fun values(): List<PredefinedScalingMetricType> = values
    }
}
