package lib.base.helpers.utils

import app.network.client.SessionOverrides
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData

object CommonUtils {
    /** The session overrides (headers) an environment asks for; none without one. */
    @JvmStatic
    fun getAnalyticsConfig(environment: EnvironmentData?): SessionOverrides? = environment?.let {
        SessionOverrides(it.authorization, it.clientBaseUrl, it.clientBasicAuth, it.forceServer)
    }

    /** Sends one payment kit event with its property to the business app's tracker, if any. */
    @JvmStatic
    fun setAnalyticsDetails(event: String, property: String?) {
        app.commons.utils.trackPaymentEvent(event, property)
    }

    /** Hands a caught exception to the business app's tracker, if any, tagged with where it happened. */
    @JvmStatic
    fun logException(e: Exception, where: String?) {
        app.payments.upi.common.PaymentsGlobals.tracker?.exceptionTrackingMethod?.invoke(e, where, "0", "low")
    }

    /** Debug log line of the payment kit. */
    @JvmStatic
    fun log(tag: String, message: String?) {
        android.util.Log.d(tag, message ?: "")
    }
}
