/*
 * Closed set of instance refresh states. Ten singleton objects each pair a fixed string value with
 * an identical toString, and SdkUnknown keeps any other string. The companion maps strings to
 * states with fromValue and lists the known states with values().
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class InstanceRefreshStatus {
    /**
     * For the ten objects, and for any SdkUnknown whose value is not one of their strings,
     * fromValue(value) gives back an equal status, so such values survive a string round trip.
     */
    abstract val value: String

    public object Baking : InstanceRefreshStatus() {
        override val value: String = "Baking"

        override fun toString(): String = "Baking"
    }

    public object Cancelled : InstanceRefreshStatus() {
        override val value: String = "Cancelled"

        override fun toString(): String = "Cancelled"
    }

    public object Cancelling : InstanceRefreshStatus() {
        override val value: String = "Cancelling"

        override fun toString(): String = "Cancelling"
    }

    public object Failed : InstanceRefreshStatus() {
        override val value: String = "Failed"

        override fun toString(): String = "Failed"
    }

    public object InProgress : InstanceRefreshStatus() {
        override val value: String = "InProgress"

        override fun toString(): String = "InProgress"
    }

    public object Pending : InstanceRefreshStatus() {
        override val value: String = "Pending"

        override fun toString(): String = "Pending"
    }

    public object RollbackFailed : InstanceRefreshStatus() {
        override val value: String = "RollbackFailed"

        override fun toString(): String = "RollbackFailed"
    }

    public object RollbackInProgress : InstanceRefreshStatus() {
        override val value: String = "RollbackInProgress"

        override fun toString(): String = "RollbackInProgress"
    }

    public object RollbackSuccessful : InstanceRefreshStatus() {
        override val value: String = "RollbackSuccessful"

        override fun toString(): String = "RollbackSuccessful"
    }

    public object Successful : InstanceRefreshStatus() {
        override val value: String = "Successful"

        override fun toString(): String = "Successful"
    }

    /**
     * Because this is a data class, two SdkUnknown instances with the same value are equal. Its
     * toString wraps the value: SdkUnknown("Paused") prints SdkUnknown(Paused), while its value is
     * "Paused".
     */
    public data class SdkUnknown(override val value: String) : InstanceRefreshStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Lists only the ten named objects, never SdkUnknown, in the same order as the fromValue
         * branches.
         */
        private val values: List<InstanceRefreshStatus> = listOf(
            Baking,
            Cancelled,
            Cancelling,
            Failed,
            InProgress,
            Pending,
            RollbackFailed,
            RollbackInProgress,
            RollbackSuccessful,
            Successful,
        )

        /**
         * Matching is exact and case-sensitive. "Pending" returns Pending, but "pending" or "
         * Pending" falls to else and returns SdkUnknown holding that text, so no input string
         * makes this throw.
         */
        public fun fromValue(value: String): InstanceRefreshStatus = when (value) {
            "Baking" -> Baking
            "Cancelled" -> Cancelled
            "Cancelling" -> Cancelling
            "Failed" -> Failed
            "InProgress" -> InProgress
            "Pending" -> Pending
            "RollbackFailed" -> RollbackFailed
            "RollbackInProgress" -> RollbackInProgress
            "RollbackSuccessful" -> RollbackSuccessful
            "Successful" -> Successful
            else -> SdkUnknown(value)
        }

        /**
         * Returns the same stored list on every call.
         */
        public fun values(): List<InstanceRefreshStatus> = values
    }
}
