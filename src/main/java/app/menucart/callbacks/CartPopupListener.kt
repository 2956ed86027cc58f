package app.menucart.callbacks

import app.cart.billitem.CreditsClickListener
import com.library.zomato.ordering.data.PopupObject

/**
 * Forwards popup selection and credits toggles. Both are dropped while the fragment has no view
 * model.
 */
class CartPopupListener(val fragment: CartView) : CreditsClickListener {

    override fun onPopupSelected(popupObject: PopupObject) {
        fragment.cartViewModel?.handlePopupSelected(popupObject)
    }

    override fun onCreditsChecked(isChecked: Boolean) {
        fragment.cartViewModel?.cartRepo?.creditsEnabled = isChecked
    }
}
