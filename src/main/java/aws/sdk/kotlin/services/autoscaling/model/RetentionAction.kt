/*
 * Turns a retention action string into Retain or Terminate, or into SdkUnknown for any other text.
 */
package aws.sdk.kotlin.services.autoscaling.model

sealed class RetentionAction {
    abstract val value: String

    public object Retain : RetentionAction() {
        override val value: String = "retain"

        /**
         * toString gives the Kotlin name "Retain", while value holds "retain". As a result,
         * fromValue(Retain.toString()) yields SdkUnknown("Retain").
         */
        override fun toString(): String = "Retain"
    }

    public object Terminate : RetentionAction() {
        override val value: String = "terminate"

        override fun toString(): String = "Terminate"
    }

    /**
     * A data class, so two SdkUnknown instances with the same text are equal and hash alike.
     */
    public data class SdkUnknown(override val value: String) : RetentionAction() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<RetentionAction> = listOf(
            Retain,
            Terminate,
        )

        public fun fromValue(value: String): RetentionAction = when (value) {
            "retain" -> Retain
            "terminate" -> Terminate
            else -> SdkUnknown(value)
        }

        public fun values(): List<RetentionAction> = values
    }
}
