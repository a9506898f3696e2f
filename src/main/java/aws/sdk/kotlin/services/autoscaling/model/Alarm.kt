/*
 * A pair of optional strings built once through invoke and a Builder; unset fields stay null.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Alarm private constructor(builder: Builder) {
    public val alarmArn: String? = builder.alarmArn
    public val alarmName: String? = builder.alarmName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Alarm = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var alarmArn: String? = null
        public var alarmName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Alarm = Alarm(this)

        /**
         * Returns the same builder, untouched.
         */
        internal fun correctErrors(): Builder = this
    }
}
