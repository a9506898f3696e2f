package aws.sdk.kotlin.services.autoscaling.model

/**
 * Private alias to the LaunchTemplateSpecification companion object, visible only in this file.
 */
private val awsSdkKotlinServicesAutoscalingModelLaunchTemplateSpecificationDslBuilderRef: LaunchTemplateSpecification.Companion = LaunchTemplateSpecification.Companion
