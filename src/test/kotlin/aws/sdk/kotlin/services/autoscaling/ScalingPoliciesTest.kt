/*
 * Checks scaling-policy operations: PutScalingPolicy and GetPredictiveScalingForecast
 * serialization, and DescribePolicies in both directions. The putBody and describe helpers hide
 * the serializer and deserializer set-up. Tests build target-tracking, step and forecast requests
 * and check the exact form bodies with assertFormPost. One DescribePolicies reply carries a
 * target-tracking, a step and a predictive policy, read in document order and checked through
 * deeply nested metric structures. A final test maps three error codes to their typed exceptions.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.CustomizedMetricSpecification
import aws.sdk.kotlin.services.autoscaling.model.DescribePoliciesRequest
import aws.sdk.kotlin.services.autoscaling.model.GetPredictiveScalingForecastRequest
import aws.sdk.kotlin.services.autoscaling.model.InvalidNextToken
import aws.sdk.kotlin.services.autoscaling.model.Metric
import aws.sdk.kotlin.services.autoscaling.model.MetricDataQuery
import aws.sdk.kotlin.services.autoscaling.model.MetricDimension
import aws.sdk.kotlin.services.autoscaling.model.PredefinedScalingMetricType
import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingMaxCapacityBreachBehavior
import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingMode
import aws.sdk.kotlin.services.autoscaling.model.PutScalingPolicyRequest
import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.sdk.kotlin.services.autoscaling.model.ServiceLinkedRoleFailure
import aws.sdk.kotlin.services.autoscaling.model.StepAdjustment
import aws.sdk.kotlin.services.autoscaling.model.TargetTrackingConfiguration
import aws.sdk.kotlin.services.autoscaling.model.TargetTrackingMetricDataQuery
import aws.sdk.kotlin.services.autoscaling.serde.GetPredictiveScalingForecastOperationSerializer
import aws.sdk.kotlin.services.autoscaling.serde.PutScalingPolicyOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribePoliciesOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.DescribePoliciesOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ScalingPoliciesTest {
    /**
     * The serde PutScalingPolicy serializer is called outside runBlocking with a fresh context for
     * each request.
     */
    private fun putBody(request: PutScalingPolicyRequest) = PutScalingPolicyOperationSerializer().serialize(ExecutionContext(), request)

    @Test
    fun serializesTargetTrackingPolicyWithCustomizedMetric() {
        // A target-tracking policy whose customized metric has two dimensions, so both the list
        // flattening and deep key prefixes are checked.
        val request = PutScalingPolicyRequest {
            autoScalingGroupName = "my-asg"
            policyName = "cpu-50"
            policyType = "TargetTrackingScaling"
            estimatedInstanceWarmup = 300
            enabled = true
            targetTrackingConfiguration = TargetTrackingConfiguration {
                customizedMetricSpecification = CustomizedMetricSpecification {
                    // The slash in the namespace must come out as AWS%2FEC2.
                    metricName = "CPUUtilization"
                    namespace = "AWS/EC2"
                    dimensions = listOf(
                        MetricDimension { name = "AutoScalingGroupName"; value = "my-asg" },
                        MetricDimension { name = "InstanceType"; value = "m5.large" },
                    )
                    statistic = "Average"
                    unit = "Percent"
                }
                // The Double 50.0 is written with its fractional part, as "50.0", not as "50".
                targetValue = 50.0
                disableScaleIn = true
            }
        }
        // Prefix reused in the expected body for every customized-metric key.
        val spec = "TargetTrackingConfiguration.CustomizedMetricSpecification"
        // Top-level keys run alphabetically from AutoScalingGroupName to PolicyType. The nested
        // keys follow MetricName, Namespace, Dimensions, Statistic and Unit, then TargetValue and
        // DisableScaleIn at the configuration level.
        assertFormPost(
            "Action=PutScalingPolicy&Version=2011-01-01&AutoScalingGroupName=my-asg&Enabled=true&EstimatedInstanceWarmup=300" +
                "&PolicyName=cpu-50&PolicyType=TargetTrackingScaling" +
                "&$spec.MetricName=CPUUtilization&$spec.Namespace=AWS%2FEC2" +
                "&$spec.Dimensions.member.1.Name=AutoScalingGroupName&$spec.Dimensions.member.1.Value=my-asg" +
                "&$spec.Dimensions.member.2.Name=InstanceType&$spec.Dimensions.member.2.Value=m5.large" +
                "&$spec.Statistic=Average&$spec.Unit=Percent" +
                "&TargetTrackingConfiguration.TargetValue=50.0&TargetTrackingConfiguration.DisableScaleIn=true",
            putBody(request),
        )
    }

    @Test
    fun serializesStepPolicy() {
        // A step policy in which the second adjustment is open-ended above.
        val request = PutScalingPolicyRequest {
            autoScalingGroupName = "my-asg"
            policyName = "step-out"
            policyType = "StepScaling"
            adjustmentType = "PercentChangeInCapacity"
            metricAggregationType = "Average"
            minAdjustmentMagnitude = 2
            estimatedInstanceWarmup = 60
            stepAdjustments = listOf(
                StepAdjustment { metricIntervalLowerBound = 0.0; metricIntervalUpperBound = 10.0; scalingAdjustment = 10 },
                StepAdjustment { metricIntervalLowerBound = 10.0; scalingAdjustment = 30 },
            )
        }
        // Doubles keep their ".0", for example 0.0 becomes "0.0", and each adjustment's keys stay
        // in lower, upper, adjustment order.
        assertFormPost(
            "Action=PutScalingPolicy&Version=2011-01-01&AdjustmentType=PercentChangeInCapacity&AutoScalingGroupName=my-asg" +
                "&EstimatedInstanceWarmup=60&MetricAggregationType=Average&MinAdjustmentMagnitude=2&PolicyName=step-out&PolicyType=StepScaling" +
                "&StepAdjustments.member.1.MetricIntervalLowerBound=0.0&StepAdjustments.member.1.MetricIntervalUpperBound=10.0" +
                "&StepAdjustments.member.1.ScalingAdjustment=10" +
                "&StepAdjustments.member.2.MetricIntervalLowerBound=10.0&StepAdjustments.member.2.ScalingAdjustment=30",
            putBody(request),
        )
    }

    @Test
    fun serializesDescribePolicies() = runBlocking {
        // Uses two string lists along with paging fields.
        val request = DescribePoliciesRequest {
            autoScalingGroupName = "my-asg"
            policyNames = listOf("cpu-50", "step-out")
            policyTypes = listOf("StepScaling")
            maxRecords = 20
            nextToken = "tok-1"
        }
        // PolicyNames and PolicyTypes are flattened first, then NextToken before MaxRecords.
        assertFormPost(
            "Action=DescribePolicies&Version=2011-01-01&AutoScalingGroupName=my-asg" +
                "&PolicyNames.member.1=cpu-50&PolicyNames.member.2=step-out&PolicyTypes.member.1=StepScaling&NextToken=tok-1&MaxRecords=20",
            DescribePoliciesOperationSerializer().serialize(ExecutionContext(), request),
        )
    }

    @Test
    fun serializesForecastRequestWithIsoTimestamps() {
        // The start and end times are Instant values, so the serializer has to format them as
        // text.
        val request = GetPredictiveScalingForecastRequest {
            autoScalingGroupName = "my-asg"
            policyName = "predict"
            startTime = Instant.fromIso8601("2024-05-01T00:00:00Z")
            endTime = Instant.fromIso8601("2024-05-03T12:30:00Z")
        }
        // Timestamps are written as ISO-8601 text with each colon encoded as %3A. The keys run
        // EndTime, PolicyName, StartTime, which is alphabetical.
        assertFormPost(
            "Action=GetPredictiveScalingForecast&Version=2011-01-01&AutoScalingGroupName=my-asg" +
                "&EndTime=2024-05-03T12%3A30%3A00Z&PolicyName=predict&StartTime=2024-05-01T00%3A00%3A00Z",
            GetPredictiveScalingForecastOperationSerializer().serialize(ExecutionContext(), request),
        )
    }

    /**
     * Runs the transform DescribePolicies deserializer in runBlocking, with status 200 unless an
     * error case passes another.
     */
    private fun describe(body: String, status: Int = 200) = runBlocking {
        DescribePoliciesOperationDeserializer().deserialize(ExecutionContext(), callOf(body, status))
    }

    @Test
    fun readsTargetTrackingStepAndPredictivePolicies() {
        // One shared Metric fragment with a single dimension, reused both in the m1 MetricStat and
        // in the predictive capacity query.
        val metric = "<Metric><Namespace>AWS/EC2</Namespace><MetricName>CPUUtilization</MetricName>" +
            "<Dimensions><member><Name>AutoScalingGroupName</Name><Value>my-asg</Value></member></Dimensions></Metric>"
        // This target-tracking policy has both a predefined and a customized metric spec. Its
        // Metrics list mixes a MetricStat query with an expression query, so both shapes of a
        // query member are read.
        val targetTracking = "<member><AutoScalingGroupName>my-asg</AutoScalingGroupName><PolicyName>cpu-50</PolicyName>" +
            "<PolicyARN>arn:tt</PolicyARN><PolicyType>TargetTrackingScaling</PolicyType><EstimatedInstanceWarmup>300</EstimatedInstanceWarmup>" +
            "<Enabled>true</Enabled><TargetTrackingConfiguration>" +
            "<PredefinedMetricSpecification><PredefinedMetricType>ALBRequestCountPerTarget</PredefinedMetricType>" +
            "<ResourceLabel>app/lb/1/targetgroup/tg/2</ResourceLabel></PredefinedMetricSpecification>" +
            "<CustomizedMetricSpecification><MetricName>Latency</MetricName><Namespace>App</Namespace>" +
            "<Dimensions><member><Name>Stage</Name><Value>prod</Value></member><member><Name>Zone</Name><Value>a</Value></member></Dimensions>" +
            "<Statistic>Average</Statistic><Unit>Seconds</Unit><Period>60</Period><Metrics>" +
            "<member><Id>m1</Id><MetricStat>$metric<Stat>Sum</Stat><Unit>Count</Unit></MetricStat><ReturnData>false</ReturnData></member>" +
            "<member><Id>e1</Id><Expression>m1 / 2</Expression><Label>half</Label><ReturnData>true</ReturnData></member>" +
            "</Metrics></CustomizedMetricSpecification><TargetValue>50.5</TargetValue><DisableScaleIn>false</DisableScaleIn>" +
            "</TargetTrackingConfiguration></member>"
        // The step policy adds Cooldown, MinAdjustmentStep, ScalingAdjustment, two step
        // adjustments (the second without an upper bound) and two alarms, with Enabled false.
        val step = "<member><AutoScalingGroupName>my-asg</AutoScalingGroupName><PolicyName>step-out</PolicyName><PolicyARN>arn:step</PolicyARN>" +
            "<PolicyType>StepScaling</PolicyType><AdjustmentType>PercentChangeInCapacity</AdjustmentType><Cooldown>120</Cooldown>" +
            "<MetricAggregationType>Maximum</MetricAggregationType><MinAdjustmentMagnitude>2</MinAdjustmentMagnitude>" +
            "<MinAdjustmentStep>3</MinAdjustmentStep><ScalingAdjustment>4</ScalingAdjustment><StepAdjustments>" +
            "<member><MetricIntervalLowerBound>0.0</MetricIntervalLowerBound><MetricIntervalUpperBound>10.5</MetricIntervalUpperBound>" +
            "<ScalingAdjustment>10</ScalingAdjustment></member>" +
            "<member><MetricIntervalLowerBound>10.5</MetricIntervalLowerBound><ScalingAdjustment>30</ScalingAdjustment></member>" +
            "</StepAdjustments><Alarms><member><AlarmName>high-cpu</AlarmName><AlarmARN>arn:alarm:high</AlarmARN></member>" +
            "<member><AlarmName>very-high-cpu</AlarmName><AlarmARN>arn:alarm:very</AlarmARN></member></Alarms><Enabled>false</Enabled></member>"
        // The predictive policy has one metric specification that combines predefined, capacity
        // and load specs, plus mode, buffer time and breach settings.
        val predictive = "<member><AutoScalingGroupName>my-asg</AutoScalingGroupName><PolicyName>predict</PolicyName>" +
            "<PolicyType>PredictiveScaling</PolicyType><PredictiveScalingConfiguration><MetricSpecifications><member>" +
            "<TargetValue>40.0</TargetValue><PredefinedScalingMetricSpecification><PredefinedMetricType>ASGAverageCPUUtilization</PredefinedMetricType>" +
            "<ResourceLabel>label-1</ResourceLabel></PredefinedScalingMetricSpecification>" +
            "<CustomizedCapacityMetricSpecification><MetricDataQueries><member><Id>cap</Id><Label>capacity</Label>" +
            "<MetricStat>$metric<Stat>Average</Stat><Unit>Count</Unit></MetricStat><ReturnData>true</ReturnData></member>" +
            "</MetricDataQueries></CustomizedCapacityMetricSpecification>" +
            "<CustomizedLoadMetricSpecification><MetricDataQueries><member><Id>load</Id><Expression>SUM(m)</Expression>" +
            "<ReturnData>true</ReturnData></member></MetricDataQueries></CustomizedLoadMetricSpecification>" +
            "</member></MetricSpecifications><Mode>ForecastOnly</Mode><SchedulingBufferTime>600</SchedulingBufferTime>" +
            "<MaxCapacityBreachBehavior>IncreaseMaxCapacity</MaxCapacityBreachBehavior><MaxCapacityBuffer>10</MaxCapacityBuffer>" +
            "</PredictiveScalingConfiguration></member>"
        val response = describe(success("DescribePolicies", "<ScalingPolicies>$targetTracking$step$predictive</ScalingPolicies><NextToken>tok-2</NextToken>"))
        assertEquals("tok-2", response.nextToken)
        // Destructuring relies on document order: target tracking, then step, then predictive.
        val (tt, st, pr) = response.scalingPolicies!!

        assertEquals(
            listOf("my-asg", "cpu-50", "arn:tt", "TargetTrackingScaling", 300, true),
            listOf(tt.autoScalingGroupName, tt.policyName, tt.policyArn, tt.policyType, tt.estimatedInstanceWarmup, tt.enabled),
        )
        val ttc = tt.targetTrackingConfiguration!!
        // The fractional TargetValue 50.5 comes back as a Double, and DisableScaleIn as false.
        assertEquals(
            listOf("ALBRequestCountPerTarget", "app/lb/1/targetgroup/tg/2", 50.5, false),
            listOf(ttc.predefinedMetricSpecification!!.predefinedMetricType, ttc.predefinedMetricSpecification!!.resourceLabel, ttc.targetValue, ttc.disableScaleIn),
        )
        val cms = ttc.customizedMetricSpecification!!
        // Dimensions are turned into "name=value" strings, so their order and both fields are
        // checked together. Period comes back as the Int 60.
        assertEquals(
            listOf("Latency", "App", listOf("Stage=prod", "Zone=a"), "Average", "Seconds", 60),
            listOf(cms.metricName, cms.namespace, cms.dimensions!!.map { "${it.name}=${it.value}" }, cms.statistic, cms.unit, cms.period),
        )
        // m1 and e1 are the two Metrics members in document order.
        val (m1, e1) = cms.metrics!!
        val m1Metric = m1.metricStat!!.metric!!
        assertEquals(
            listOf("m1", "AWS/EC2", "CPUUtilization", "AutoScalingGroupName=my-asg", "Sum", "Count", false),
            listOf(m1.id, m1Metric.namespace, m1Metric.metricName, m1Metric.dimensions!!.single().let { "${it.name}=${it.value}" }, m1.metricStat!!.stat, m1.metricStat!!.unit, m1.returnData),
        )
        // The expression query has no MetricStat element, so metricStat is null.
        assertEquals(listOf("e1", "m1 / 2", "half", true, null), listOf(e1.id, e1.expression, e1.label, e1.returnData, e1.metricStat))

        assertEquals(
            listOf("step-out", "arn:step", "StepScaling", "PercentChangeInCapacity", 120, "Maximum", 2, 3, 4, false),
            listOf(st.policyName, st.policyArn, st.policyType, st.adjustmentType, st.cooldown, st.metricAggregationType, st.minAdjustmentMagnitude, st.minAdjustmentStep, st.scalingAdjustment, st.enabled),
        )
        // The missing upper bound reads back as null, which prints as "10.5..null -> 30".
        assertEquals(
            listOf("0.0..10.5 -> 10", "10.5..null -> 30"),
            st.stepAdjustments!!.map { "${it.metricIntervalLowerBound}..${it.metricIntervalUpperBound} -> ${it.scalingAdjustment}" },
        )
        // Alarms keep their order, each pairing a name with its ARN.
        assertEquals(listOf("high-cpu arn:alarm:high", "very-high-cpu arn:alarm:very"), st.alarms!!.map { "${it.alarmName} ${it.alarmArn}" })

        val psc = pr.predictiveScalingConfiguration!!
        // Mode and MaxCapacityBreachBehavior come back as typed enum constants, while policyType
        // stays a plain String.
        assertEquals(
            listOf("predict", "PredictiveScaling", PredictiveScalingMode.ForecastOnly, 600, PredictiveScalingMaxCapacityBreachBehavior.IncreaseMaxCapacity, 10),
            listOf(pr.policyName, pr.policyType, psc.mode, psc.schedulingBufferTime, psc.maxCapacityBreachBehavior, psc.maxCapacityBuffer),
        )
        val spec = psc.metricSpecifications!!.single()
        assertEquals(
            listOf(40.0, PredefinedScalingMetricType.AsgAverageCpuUtilization, "label-1"),
            listOf(spec.targetValue, spec.predefinedScalingMetricSpecification!!.predefinedMetricType, spec.predefinedScalingMetricSpecification!!.resourceLabel),
        )
        // The capacity query reuses the shared metric fragment, so its metric name, namespace and
        // single dimension must match it.
        val cap = spec.customizedCapacityMetricSpecification!!.metricDataQueries!!.single()
        assertEquals(
            listOf("cap", "capacity", true, "CPUUtilization", "AWS/EC2", "AutoScalingGroupName", "Average", "Count"),
            listOf(cap.id, cap.label, cap.returnData, cap.metricStat!!.metric!!.metricName, cap.metricStat!!.metric!!.namespace,
                cap.metricStat!!.metric!!.dimensions!!.single().name, cap.metricStat!!.stat, cap.metricStat!!.unit),
        )
        val load = spec.customizedLoadMetricSpecification!!.metricDataQueries!!.single()
        // The load query is expression-only, so its metricStat is null.
        assertEquals(listOf("load", "SUM(m)", true, null), listOf(load.id, load.expression, load.returnData, load.metricStat))
    }

    @Test
    fun mapsDescribePoliciesErrorCodes() {
        // Each code maps to its own exception whatever the status: ServiceLinkedRoleFailure and
        // InvalidNextToken at 400, ResourceContention at 500.
        val role = assertFailsWith<ServiceLinkedRoleFailure> { describe(errorBody("ServiceLinkedRoleFailure", "no role"), 400) }
        val contention = assertFailsWith<ResourceContentionFault> { describe(errorBody("ResourceContention", "busy"), 500) }
        val token = assertFailsWith<InvalidNextToken> { describe(errorBody("InvalidNextToken", "bad token"), 400) }
        assertEquals(
            listOf("ServiceLinkedRoleFailure", "ResourceContention", "InvalidNextToken"),
            listOf(role.errorCode, contention.errorCode, token.errorCode),
        )
    }
}
