/*
 * Names a metric by namespace and name, with an optional list of MetricDimension entries. All
 * three are copied from a Builder set up in the invoke lambda.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Metric private constructor(builder: Builder) {
    /**
     * Stored as the list the caller assigned; a null list and an empty list stay distinct.
     */
    public val dimensions: List<MetricDimension>? = builder.dimensions
    public val metricName: String? = builder.metricName
    public val namespace: String? = builder.namespace

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Metric = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dimensions: List<MetricDimension>? = null
        public var metricName: String? = null
        public var namespace: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Metric = Metric(this)

        internal fun correctErrors(): Builder = this
    }
}
