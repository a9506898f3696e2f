/*
 * Open base for this service's exceptions; both constructors forward message and optional cause to
 * ServiceException.
 */
package aws.sdk.kotlin.services.autoscaling.model

import aws.smithy.kotlin.runtime.ServiceException

public open class AutoScalingException : ServiceException {
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
