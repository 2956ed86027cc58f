package app.ordering.lib.core.tracking

import app.commons.analytics.core.tracker.AppEventLogger
import app.commons.base.events.TrackingEvent
import com.library.zomato.ordering.data.Restaurant

/** Purchase events of a placed order, sent with the restaurant and the order's dishes. */
object EcommerceTracker {
    fun trackOrderEvent(event: TrackingEvent, restaurant: Restaurant?, items: List<Map<String, Any?>>?) {
        val params = LinkedHashMap<String, Any>(event.params)
        restaurant?.let { params["res_id"] = it.id }
        items?.let { params["items"] = it.toString() }
        AppEventLogger.log(TrackingEvent.builder().apply { eventName = event.eventName; this.params = params }.build())
    }
}
