package app.base.ui.tracking.cart

import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticsManager

/** Analytics of the saved carts. */
object CartTracker {

    /**
     * Reports how many items the cart [cartIdentifier] (a SavedCartIdentifier name; null for the
     * default cart) holds, e.g. after it was cleared.
     */
    @JvmStatic
    fun trackCartSize(size: Int, cartIdentifier: String?) {
        val builder = AnalyticEvent.newBuilder()
        builder.eventName = "SavedCartSize"
        builder.eventData = hashMapOf(
            Pair("cart_size", size),
            Pair("cart_identifier", cartIdentifier ?: "")
        )
        AnalyticsManager.getInstance().dispatchEvent(builder.build())
    }
}
