/*
 * Reacts to removable bill-item events in the cart by passing them to the cart view model.
 * Removing an item toggles that charge and then records an analytics tap. A popup request either
 * shows the popup object directly for the credits type, or wraps it in a cart dialog posted
 * through the view model's dialog event, tracking a shown event first for donations. Nothing
 * happens without a view model or popup object.
 */
package app.menucart.callbacks

import app.cart.billitem.CartRemovableBillItemViewHolder.CartRemovableBillItemRemoveListener
import app.ordering.lib.core.analytics.AnalyticsTracker
import app.payments.upi.common.Event
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData

class CartBillItemListener(private val cartFragment: CartView) : CartRemovableBillItemRemoveListener {
    override fun onRemoveItem(cartRemovableBillItemWithPopupData: CartRemovableBillItemWithPopupData) {
        // The charge is found by title and bill item type and passed its current added flag; the
        // view model is fetched again for tracking below, so each call is skipped on its own if
        // null.
        cartFragment.getCartViewModel()
            ?.onToggleChanged(
                cartRemovableBillItemWithPopupData.title,
                cartRemovableBillItemWithPopupData.billItemType,
                cartRemovableBillItemWithPopupData.added
            )
        cartFragment.getCartViewModel()?.trackExtraChargesTapped(cartRemovableBillItemWithPopupData)
    }

    override fun onPopupRequested(type: String?, popupObject: PopupObject?) {
        val cartViewModel = cartFragment.getCartViewModel()
        if (cartViewModel != null && popupObject != null) {
            // Credit popups are shown as given, and every other type becomes a generic cart
            // dialog.
            if ("zomato_credits" == type) {
                cartViewModel.showPopup(popupObject)
            } else {
                if ("donations" == type) {
                    // Only donations are tracked, with the repo's resId as a string and the
                    // pickup-flow flag; the remaining positional parameters are left null.
                    AnalyticsTracker.trackEvent(
                        "O2CartChargesPopUpShown",
                        cartViewModel.cartRepo.resId.toString(),
                        "",
                        type,
                        null, null,
                        null, null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        isPickupFlow = cartViewModel.isPickupFlow(cartViewModel.cartRepo)
                    )
                }
                // Title, message and both button labels come straight from the popup object.
                val cartDialogData = CartDialogData(
                    popupObject.title, popupObject.msg,
                    "",
                    popupObject.cancelBtnLabel, popupObject.btnLabel,
                    true
                )
                // postValue lets this run from any thread; the dialog reaches observers of
                // cartDialogEvent wrapped in an Event.
                cartViewModel.cartDialogEvent.postValue(Event(cartDialogData))
            }
        }
    }
}
