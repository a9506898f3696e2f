/*
 * Immutable block-device settings object with seven optional properties, read from a Builder once
 * at construction. Any property the lambda leaves unset stays null, which is distinct from false
 * or zero.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Ebs private constructor(builder: Builder) {
    public val deleteOnTermination: Boolean? = builder.deleteOnTermination
    public val encrypted: Boolean? = builder.encrypted
    /**
     * Int values pass through unchanged because build() applies no range check, so zero or a
     * negative number is kept as given.
     */
    public val iops: Int? = builder.iops
    public val snapshotId: String? = builder.snapshotId
    public val throughput: Int? = builder.throughput
    public val volumeSize: Int? = builder.volumeSize
    /**
     * volumeType is a free-form String, not an enum, so any text is accepted as is.
     */
    public val volumeType: String? = builder.volumeType

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Ebs = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var deleteOnTermination: Boolean? = null
        public var encrypted: Boolean? = null
        public var iops: Int? = null
        public var snapshotId: String? = null
        public var throughput: Int? = null
        public var volumeSize: Int? = null
        public var volumeType: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Ebs = Ebs(this)

        internal fun correctErrors(): Builder = this
    }
}
