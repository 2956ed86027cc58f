/*
 * Passes popup selections and credit checkbox changes from the bill item views to the cart view
 * model and its repository; both calls are skipped when the view model is null.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import app.cart.billitem.CreditsViewHolder.CreditsClickListener
import com.library.zomato.ordering.data.PopupObject

class CartPopupListener(val fragment: CartView) : CreditsClickListener {

    override fun onPopupSelected(popupObject: PopupObject) {
        fragment.getCartViewModel()?.showPopup(popupObject)
    }

    override fun onCreditsChecked(isChecked: Boolean) {
        fragment.getCartViewModel()?.cartRepo?.setZomatoCreditsEnabled(isChecked)
    }
}
