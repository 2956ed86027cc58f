package com.library.zomato.ordering.analytics

import app.ordering.lib.core.analytics.AnalyticsTracker

/** The ordering screens' events with their values in order, and whether the order is a pickup. */
object OrderSdkTracker {
    fun sendEvent(eventName: String, vararg values: String?, isPickUp: Boolean? = null) =
        AnalyticsTracker.trackEvent(eventName, *values, isPickupFlow = isPickUp)
}
