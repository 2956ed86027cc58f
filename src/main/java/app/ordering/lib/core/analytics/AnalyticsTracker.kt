package app.ordering.lib.core.analytics

import app.analytics.AnalyticsEvent
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData

/**
 * The ordering screens' numbered-variable events: the name, then its values in order (var1 ...),
 * and, where the caller gives it, whether the order is a pickup, sent as the last variable.
 */
object AnalyticsTracker {
    fun trackEvent(eventName: String, vararg values: String?, isPickupFlow: Boolean? = null) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        val all = values.toMutableList<String?>().apply { isPickupFlow?.let { add(if (it) "1" else "0") } }
        all.forEachIndexed { i, v ->
            when (i) {
                0 -> builder.var1 = v ?: ""
                1 -> builder.var2 = v ?: ""
                2 -> builder.var3 = v ?: ""
                3 -> builder.var4 = v ?: ""
                4 -> builder.var5 = v ?: ""
                5 -> builder.var6 = v ?: ""
                else -> builder.setVar(i + 1, v)
            }
        }
        builder.send()
    }

    /**
     * The cart's events: the name and its values in order, then those of the cart's totals, its
     * favourite dishes, whether it could be paid without the user and how the cart is shown that
     * the caller gives.
     */
    fun track(
        eventName: String, vararg values: String?, cartTotal: String? = null, itemTotal: String? = null,
        containsFavDish: String? = null, autoPaymentAvailability: String? = null, cartConfigMode: String? = null
    ) = trackEvent(
        eventName, *values,
        *listOfNotNull(cartTotal, itemTotal, containsFavDish, autoPaymentAvailability, cartConfigMode).toTypedArray()
    )

    /** A cart line's event (a suggested dish seen, added or removed) with the line's details in order. */
    fun track(data: CartDialogTrackingData) {
        trackEvent(data.eventName ?: return, data.resId, data.itemId, data.itemMenu, data.itemCost, data.itemQuantity,
        data.subtotal, data.grandTotal, data.comboData, data.isVeg, data.tagSlugs, data.superAddOnSource,
        data.superAddOnOrder, data.superAddOnPage, data.isAdded, data.hasImageLabel, data.isPickupOrder)
    }

    fun track2(data: CartDialogTrackingData) = track(data)
}
