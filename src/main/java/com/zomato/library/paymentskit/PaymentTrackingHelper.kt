/*
 * Connects the payments library's tracking hooks to app analytics and crash logging. The bridge
 * reads trackingMethod and exceptionTrackingMethod and calls the function references they return.
 * Those references route to track and trackException on this singleton.
 */
package com.zomato.library.paymentskit

import app.analytics.AnalyticsEvent
import com.zomato.commons.logging.ZCrashLogger
import payments.zomato.clientbridge.PaymentsTracker

object PaymentTrackingHelper : PaymentsTracker {

    override val exceptionTrackingMethod: (Exception, String?,  String, String) -> Unit get() {
        return this::trackException
    }

    override val trackingMethod: (String, String?, String, String?, String?, String?, String?) -> Unit get() {
        return this::track
    }

    /**
     * Arguments fill var1 through var6 in order; for example serviceType lands in var5 and
     * sdkVersion in var6. A nullable third parameter still fits the bridge's non-null String slot,
     * because function types accept parameters contravariantly.
     */
    fun track(eventName: String,
                      firstValue: String?,
                      secondValue: String?,
                      thirdValue: String?,
                      fourthValue: String?,
                      serviceType: String?,
                      sdkVersion: String?)
    {
        AnalyticsEvent.builder().apply {
            this.eventName=eventName
            this.var1=firstValue
            this.var2=secondValue
            this.var3=thirdValue
            this.var4=fourthValue
            this.var5=serviceType
            this.var6=sdkVersion
        }.send()
    }

    fun trackException(exception: Exception,
                               errorMsg: String?,
                               serviceType: String,
                               sdkVersion: String) {
        ZCrashLogger.logException(exception)
    }
}
