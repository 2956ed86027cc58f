/*
 * Binds a DeeplinkRestaurantCompact to a horizontal-list card, sizing the image from the card
 * width and forwarding taps to a DeeplinkClickListener when the supplied provider implements one.
 * Tracking sends a restaurant_page_visited event, then, for GoldRestaurantTilesData, that data's
 * own trackClick.
 */
package app.restaurant.hrv

import app.analytics.AnalyticsEvent
import app.ui.hrv.interaction.BaseOfferInterActionProvider
import app.ui.hrv.viewholder.BaseHrvViewHolder
import com.application.zomato.red.data.DeeplinkRestaurantCompact
import com.application.zomato.red.data.GoldRestaurantTilesData

class DeeplinkRestaurantHrvViewHolder(listener: BaseOfferInterActionProvider?) : BaseHrvViewHolder<DeeplinkRestaurantCompact?>() {

    var clickListener: DeeplinkClickListener? = null

    init {
        if (listener is DeeplinkClickListener) {
            clickListener = listener
        }
    }

    override fun getImageHeight(): Int {
        // Image height is 60% of card width, truncated: a 301 px card gives 180.6, so 180 px.
        return (getCardWidth() * 0.6).toInt()
    }

    override fun onItemClick() {
        // Skips the callback when innerData is null, since the listener takes a non-null
        // restaurant.
        hrvData?.innerData?.let { data ->
            clickListener?.onDeeplinkClick(data)
        }
    }

    override fun onTrackClick() {
        AnalyticsEvent.builder().apply {
            eventName = "restaurant_page_visited"
            pageType = "gold_plan_page"
            actionType = "button_tap"
            // A missing id is sent as an empty string.
            itemId = hrvData?.innerData?.id?.toString() ?: ""
        }.send()
        (hrvData as? GoldRestaurantTilesData)?.trackClick()
    }

    interface DeeplinkClickListener {
        fun onDeeplinkClick(restaurant: DeeplinkRestaurantCompact)
    }
}
