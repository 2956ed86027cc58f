/*
 * Turns a tap on a removable cart bill item into a toggle change on the cart view model, then
 * records a tracking event for the same item.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import app.cart.billitem.RemovableBillItemViewHolder.RemovableBillItemRemoveListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import app.utils.toNonNullString

class CartBillItemRemoveListener(private val fragment: CartFragment)  : RemovableBillItemRemoveListener {
    override fun onRemoveClicked(cartRemovableBillItemWithPopupData: CartRemovableBillItemData) {
        // Each call looks up the view model separately, and both are skipped when it is null. The
        // item's current added flag is passed through as it is.
        fragment.getCartViewModel()?.onToggleChanged(cartRemovableBillItemWithPopupData.title.toNonNullString(),
                cartRemovableBillItemWithPopupData.billItemType.toNonNullString(), cartRemovableBillItemWithPopupData.added)
        fragment.getCartViewModel()?.trackExtraChargesTapped(cartRemovableBillItemWithPopupData)
    }
}
