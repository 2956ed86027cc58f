package app.menucart.callbacks

import app.auth.social.trackClick
import app.cart.billitem.IconTextSectionClickListener
import app.tracking.analytics.AnalyticsTracker
import app.tracking.events.ClickTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CarIconTextSectionData

class CartIconClickHandler(
    val cartFragment: CartView,
) : IconTextSectionClickListener {
    override fun onSectionClicked(data: CarIconTextSectionData?) {
        // The click action always runs first, before either tracking path.
        cartFragment.getCartViewModel()?.handleActionItemClick(data?.clickAction)

        // Without section tracking data, a fixed add-more-items event is logged with the
        // restaurant id; otherwise the section's own tracking is used.
        if (data?.trackingDataList.isNullOrEmpty()) {
            cartFragment.getCartViewModel()?.let {
                AnalyticsTracker.trackEvent(
                    "02CartAddMoreItemsTapped",
                    it.cartRepo.resId.toString(),
                    "1",
                    configMode = it.cartConfigMode.name
                )
            }
        } else {
            ClickTracker.trackClick(data)
        }
    }
}
