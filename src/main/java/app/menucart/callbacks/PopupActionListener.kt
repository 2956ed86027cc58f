/*
 * Sends a popup or promo callback from the cart to one cart view model action.
 */
package app.menucart.callbacks

import app.cart.billitem.CartApplyPromoListener
import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PopupActionListener(val host: CartView) : CartApplyPromoListener {
    override fun onPopupAction(
        popupObject: PopupObject?,
        actionItemData: ActionItemData?,
        promoTypeStr: String?
    ) {
        // The order of cases sets priority. An action item wins, then a popup object, and only
        // when both are null is the promo type used, with null passed as an empty string. For
        // example, if both an action and a popup are given, only the action is handled.
        when {
            actionItemData != null ->
                host.getCartViewModel()?.handleActionItemClick(actionItemData)
            popupObject != null ->
                host.getCartViewModel()?.showPopup(popupObject)
            else -> host.getCartViewModel()?.onPromoClicked(promoTypeStr.orEmpty())
        }
    }
}
