package com.zomato.library.paymentskit

import app.analytics.AnalyticsEvent
import com.zomato.commons.logging.ZCrashLogger
import payments.zomato.clientbridge.PaymentsTracker

/**
 * Routes payments-kit tracking and exception callbacks to the app's analytics events and crash
 * logger.
 */
object PaymentTrackingHelper : PaymentsTracker {

    /**
     * The bridge calls these references by position, so their parameter order must stay the same
     * as the methods below.
     */
    override fun getExceptionTrackingMethod(): (Exception, String,  String, String) -> Unit {
        return this::trackException
    }

    override fun getTrackingMethod(): (String, String?, String?, String?, String?, String, String) -> Unit {
        return this::track
    }

    /**
     * The four values fill the first four slots in order. serviceType goes to the fifth slot and
     * sdkVersion to the sixth.
     */
    fun track(eventName: String,
                      firstValue: String?,
                      secondValue: String?,
                      thirdValue: String?,
                      fourthValue: String?,
                      serviceType: String,
                      sdkVersion: String)
    {
        AnalyticsEvent.builder().apply {
            this.eventName=eventName
            this.firstValue=firstValue
            this.secondValue=secondValue
            this.thirdValue=thirdValue
            this.fourthValue=fourthValue
            this.fifthValue=serviceType
            this.sixthValue=sdkVersion
        }.send()
    }

    fun trackException(exception: Exception,
                               errorMsg: String?,
                               serviceType: String,
                               sdkVersion: String) {
        ZCrashLogger.logException(exception)
    }
}
