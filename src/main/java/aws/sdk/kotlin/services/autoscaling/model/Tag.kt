/*
 * An immutable value with five optional fields: key, value, resource ID, resource type and a
 * launch-propagation flag. The companion invoke configures a Builder, and build copies each field
 * once.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Tag private constructor(builder: Builder) {
    public val key: String? = builder.key
    /**
     * A Boolean? so that unset (null) stays distinct from false.
     */
    public val propagateAtLaunch: Boolean? = builder.propagateAtLaunch
    public val resourceId: String? = builder.resourceId
    public val resourceType: String? = builder.resourceType
    public val value: String? = builder.value

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Tag = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * All five builder fields start null, and the last assignment in the block wins.
         */
        public var key: String? = null
        public var propagateAtLaunch: Boolean? = null
        public var resourceId: String? = null
        public var resourceType: String? = null
        public var value: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Tag = Tag(this)

        internal fun correctErrors(): Builder = this
    }
}
