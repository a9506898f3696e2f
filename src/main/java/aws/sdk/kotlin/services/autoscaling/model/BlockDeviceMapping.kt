/*
 * Four optional fields, one of them a nested Ebs, fixed at build time from a Builder that invoke
 * fills.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BlockDeviceMapping private constructor(builder: Builder) {
    public val deviceName: String? = builder.deviceName
    /**
     * The nested Ebs is stored by reference.
     */
    public val ebs: Ebs? = builder.ebs
    /**
     * A nullable Boolean, so null differs from false.
     */
    public val noDevice: Boolean? = builder.noDevice
    public val virtualName: String? = builder.virtualName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): BlockDeviceMapping = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var deviceName: String? = null
        public var ebs: Ebs? = null
        public var noDevice: Boolean? = null
        public var virtualName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BlockDeviceMapping = BlockDeviceMapping(this)

        /**
         * Makes no change and returns this.
         */
        internal fun correctErrors(): Builder = this
    }
}
