/*
 * Builds the three X-PAYMENTS request headers that describe the device's UPI setup: installed UPI
 * apps, native-intent apps, and a JSON array with the Google Pay app's health state.
 */
package app.payments.upi.common

import android.content.Context
import app.payments.sdk.upi.helper.UpiAppHelper
import lib.base.helpers.utils.CommonUtils
import org.json.JSONArray
import org.json.JSONObject

internal class UpiHeaders {

    companion object {
        fun getHeaders(context: Context): Map<String, String> {
            val xUpiApps = UpiAppHelper.encode(UpiAppHelper.getInstalledApps("", context))
            CommonUtils.log("", xUpiApps)
            val xNativeIntentApps = PaymentUtils.getB64EncodedNativeIntentAppList(context)
            val gpayHealthStatus = PaymentsGlobals.gpayHealthStatus
            val xPaymentsUpiSdkApps = JSONArray().apply {
                put(JSONObject().apply {
                    put("package_name", "com.google.android.apps.nbu.paisa.user")
                    // The stored status maps true, false and null to "1", "0" and "2", the same
                    // coding GpayHealthCheckListener sends to analytics.
                    put("state", gpayHealthStatus?.let { if (it) "1" else "0" } ?: "2")
                })
            }.toString()
            return mapOf(
                    "X-PAYMENTS-UPI-APPS" to xUpiApps,
                    "X-PAYMENTS-APPS" to xNativeIntentApps,
                    "X-PAYMENTS-UPI-SDK-APPS" to xPaymentsUpiSdkApps)
        }
    }
}
