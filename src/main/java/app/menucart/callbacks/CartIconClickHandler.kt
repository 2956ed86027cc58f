/*
 * Handles taps on a cart icon-text section by sending the section's click action to the cart view
 * model and then tracking the tap.
 */
package app.menucart.callbacks

import app.cart.billitem.CartIconTextSectionViewHolder.IconTextSectionClickListener
import app.ordering.lib.core.analytics.AnalyticsTracker
import app.tracking.SnippetTracker as ClickTracker
import app.ui.tracking.events.trackClick
import com.library.zomato.ordering.menucart.rv.data.cart.CarIconTextSectionData

class CartIconClickHandler(
    val cartFragment: CartView,
) : IconTextSectionClickListener {
    override fun onSectionClicked(data: CarIconTextSectionData) {
        cartFragment.getCartViewModel()?.handleActionItemClick(data?.clickAction)

        // With no tracking data, the fixed "02CartAddMoreItemsTapped" event is sent with the
        // repo's resId and the config mode name, and only when a view model exists. Otherwise the
        // section's own tracking data is used.
        if (data?.trackingDataList.isNullOrEmpty()) {
            cartFragment.getCartViewModel()?.let {
                AnalyticsTracker.track(
                    "02CartAddMoreItemsTapped",
                    it.cartRepo.resId.toString(),
                    "1",
                    cartConfigMode = it.cartConfigMode.name
                )
            }
        } else {
            ClickTracker.trackClick(data)
        }
    }
}
