/*
 * Supplies an ApplyPopupListener that ignores every apply-popup request, for callers that must
 * pass some listener.
 */
package app.menucart.callbacks

import app.order.cart.ApplyPopupListener
import com.library.zomato.ordering.data.PromoCodeDetails

object ApplyPopupNoOpListener : ApplyPopupListener {
    override fun onApplyPopup(it: PromoCodeDetails.ApplyPopupObject) {
        //NO-OP
    }
}
