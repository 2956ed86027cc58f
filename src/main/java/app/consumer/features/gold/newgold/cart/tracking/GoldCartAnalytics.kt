/*
 * Sends the gold cart's analytics in two ways: the page opening and the order outcomes go out
 * through trackEvent as named events with string values, while impressions, taps and payment
 * failure go through AnalyticsTracker with the TrackingProvider the caller passes.
 */
package app.consumer.features.gold.newgold.cart.tracking

import app.core.ui.atoms.tracking.TrackingProvider
import app.tracking.analytics.AnalyticsTracker
import common.base.helpers.utils.trackEvent

/**
 * The gold cart's events. Page events go through the response's own tracking data; payment
 * outcomes are plain named events.
 */
class GoldCartAnalytics {

    fun pageOpen() {
        trackEvent("GoldCartPageOpened")
    }

    /**
     * The payment method type goes out as var1, so impressions can be split by how the user paid.
     */
    fun pageSuccess(trackingProvider: TrackingProvider?, paymentMethodType: String) {
        AnalyticsTracker.sendAnalyticsEvent(trackingProvider, "impression", mapOf("var1" to paymentMethodType))
    }

    /**
     * The tapped action also goes out as var1, under the "tap" type.
     */
    fun pageTap(trackingProvider: TrackingProvider?, action: String) {
        AnalyticsTracker.sendAnalyticsEvent(trackingProvider, "tap", mapOf("var1" to action))
    }

    fun trackPayFailure(trackingProvider: TrackingProvider) {
        AnalyticsTracker.sendAnalyticsEvent(trackingProvider, "payment_failure")
    }

    /**
     * amount is sent as its decimal string, e.g. 499 is sent as "499".
     */
    fun trackPaymentStatus(status: String, orderId: String, amount: Int) {
        trackEvent("GoldCartPaymentStatus", status, orderId, amount.toString())
    }

    /**
     * orderAmount may be null, and it is passed on as it is.
     */
    fun trackPlaceOrderSuccess(planId: String, planAmount: String, orderAmount: String?) {
        trackEvent("GoldCartPlaceOrderSuccess", planId, planAmount, orderAmount)
    }
}
