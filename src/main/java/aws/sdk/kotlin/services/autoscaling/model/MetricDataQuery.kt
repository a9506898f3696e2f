/*
 * Describes one metric query with an id, an expression, a MetricStat, a label and a returnData
 * flag, all optional and copied from a Builder filled in the invoke lambda.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MetricDataQuery private constructor(builder: Builder) {
    /**
     * Nothing here requires exactly one of expression and metricStat; both, either or neither may
     * be set, and build accepts all combinations.
     */
    public val expression: String? = builder.expression
    public val id: String? = builder.id
    public val label: String? = builder.label
    public val metricStat: MetricStat? = builder.metricStat
    public val returnData: Boolean? = builder.returnData

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): MetricDataQuery = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var expression: String? = null
        public var id: String? = null
        public var label: String? = null
        public var metricStat: MetricStat? = null
        public var returnData: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MetricDataQuery = MetricDataQuery(this)

        internal fun correctErrors(): Builder = this
    }
}
