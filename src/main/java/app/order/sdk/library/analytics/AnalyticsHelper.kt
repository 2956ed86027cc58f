package app.order.sdk.library.analytics

import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticsManager
import com.library.zomato.ordering.analytics.MenuItemTrackData
import com.library.zomato.ordering.data.Restaurant

/**
 * Sends the ordering flow's firebase/AppsFlyer events through the app's analytics bridge, with the
 * restaurant and the cart items added to the event's data.
 */
object AnalyticsHelper {

    /**
     * Adds "res_id" (the restaurant's id, else [resId]), "res_name" and "items" to the event's data
     * when known, then hands the event to [AnalyticsManager]; it is dropped while no bridge is set.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        event: AnalyticEvent,
        restaurant: Restaurant? = null,
        items: List<MenuItemTrackData>? = null,
        resId: Int? = null
    ) {
        val data = event.eventData
        if (data != null) {
            (restaurant?.id ?: resId)?.let { data["res_id"] = it }
            restaurant?.name?.let { data["res_name"] = it }
            items?.let { data["items"] = it }
        }
        AnalyticsManager.getInstance().dispatchEvent(event)
    }
}
