package app.ordering.lib.core.utils

import app.ordering.lib.core.analytics.AnalyticsTracker

/** Order events: the order placed (its totals, payment and voucher) and plain named events. */
object OrderEventTracker {
    fun trackOrderPlaced(
        grandTotal: String?, paymentText: String?, cartTotal: String?, deliveryCharge: String?,
        itemTotal: String?, lastItemCost: String?, taxes: String?, voucher: String?
    ) = AnalyticsTracker.trackEvent(
        "O2OrderPlacedDetails", grandTotal, paymentText, cartTotal, deliveryCharge, itemTotal, lastItemCost, taxes, voucher
    )

    fun trackEvent(eventName: String) = AnalyticsTracker.trackEvent(eventName)
}
