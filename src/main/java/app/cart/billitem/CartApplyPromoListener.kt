/*
 * Callback through which a tapped apply-promo row hands its popup, action and state upward.
 */
package app.cart.billitem

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CartApplyPromoListener {
    /**
     * The row's state string arrives in the promoId parameter.
     */
    fun onPopupAction(popupObject: PopupObject?, clickAction: ActionItemData?, promoId: String?)
}
