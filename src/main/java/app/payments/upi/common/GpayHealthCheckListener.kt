/*
 * Stores a Google Pay readiness task's result in PaymentsGlobals, where UpiHeaders reads it, and
 * sends it to analytics as "1", "0" or "2" for true, false or null.
 */
package app.payments.upi.common

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import lib.base.helpers.utils.CommonUtils

internal object GpayHealthCheckListener : OnCompleteListener<Boolean> {
    override fun onComplete(completedTask: Task<Boolean>) {
        try {
            // A failed or unfinished task throws here, so the stored status stays as it was and
            // only the exception is logged.
            PaymentsGlobals.gpayHealthStatus = completedTask.getResult(ApiException::class.java)
            CommonUtils.setAnalyticsDetails(
                    "SDKUpiGpayHealthCheckStatus",
                    PaymentsGlobals.gpayHealthStatus?.let { if (it) "1" else "0" } ?: "2")
        } catch (apiException: Exception) {
            CommonUtils.logException(apiException, "init_google_pay_sdk")
            CommonUtils.setAnalyticsDetails(event = "SDKUpiGpayHealthCheckStatusFailed", property = apiException.toString())
        }
    }
}
