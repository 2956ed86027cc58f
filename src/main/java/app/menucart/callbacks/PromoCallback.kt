package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import app.analytics.AnalyticsTracker
import app.cart.billitem.CartRemoveViewHolder
import com.library.zomato.ordering.data.PopupObject

class PromoCallback(val host: CartFragment) : CartRemoveViewHolder.CartRemoveClickListener {
	override fun onRemoveRequested(popupObject: PopupObject?, state: String) {
		// Without a popup, the promo is removed at once and the removal is tracked. With one, only
		// the popup is shown.
		if(popupObject == null) {
			host.getCartViewModel()?.apply {
				cartRepo.removePromo()
				AnalyticsTracker.trackEvent(
					category = "O2CartPromoRemoved",
					resId = cartRepo.resId.toString(),
					subCat = q8.b0.a.u1(cartRepo, null, 1, null).toString(),
					label = state,
					isPickupFlow = isPickupFlow(cartRepo)
				)
			}
		} else {
			host.getCartViewModel()?.showPopup(popupObject)
		}
	}

}
