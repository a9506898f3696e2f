/*
 * An immutable configuration value mixing plain Ints, a nested InstanceReusePolicy and the two
 * sealed types WarmPoolState and WarmPoolStatus. It is filled in through the Builder and copied at
 * build.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class WarmPoolConfiguration private constructor(builder: Builder) {
    public val instanceReusePolicy: InstanceReusePolicy? = builder.instanceReusePolicy
    public val maxGroupPreparedCapacity: Int? = builder.maxGroupPreparedCapacity
    /**
     * minSize and maxGroupPreparedCapacity are not compared with each other at build.
     */
    public val minSize: Int? = builder.minSize
    /**
     * A value made by WarmPoolState.fromValue is either one of the known singletons or an
     * SdkUnknown carrying the raw string.
     */
    public val poolState: WarmPoolState? = builder.poolState
    public val status: WarmPoolStatus? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): WarmPoolConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var instanceReusePolicy: InstanceReusePolicy? = null
        public var maxGroupPreparedCapacity: Int? = null
        public var minSize: Int? = null
        public var poolState: WarmPoolState? = null
        public var status: WarmPoolStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): WarmPoolConfiguration = WarmPoolConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
