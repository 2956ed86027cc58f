/*
 * Handles a promo remove request in the cart. Without a popup it clears the voucher and tracks the
 * removal, and otherwise it shows the popup through the cart view model.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import app.ordering.lib.core.analytics.AnalyticsTracker
import app.cart.billitem.CartRemoveViewHolder
import com.library.zomato.ordering.data.PopupObject

class PromoCallback(val host: CartFragment) : CartRemoveViewHolder.CartRemoveClickListener {
	override fun onRemoveRequested(popupObject: PopupObject?, state: String?) {
		if(popupObject == null) {
			host.getCartViewModel()?.apply {
				cartRepo.clearVoucher()
				// Tracks the restaurant id and the selected items' discounted subtotal as strings,
				// computed after the voucher has been cleared.
				AnalyticsTracker.trackEvent(
					"O2CartPromoRemoved",
					cartRepo.resId.toString(),
					cartRepo.getDiscountedSubtotal(cartRepo.selectedItems).toString(),
					state,
					isPickupFlow = isPickupFlow(cartRepo)
				)
			}
		} else {
			host.getCartViewModel()?.showPopup(popupObject)
		}
	}

}
