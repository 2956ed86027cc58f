/*
 * Click handler for an apply-promo row. On a tap it passes the row's popup object, click action
 * and state to the view holder's listener, and it does nothing when that listener is null.
 */
package app.cart.billitem

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData

internal class CartApplyPromoClickListener(
        private val viewHolder: CartApplyPromoViewHolder,
        private val applyPromoData: CartApplyPromoData
) : View.OnClickListener {
    override fun onClick(view: View) {
        viewHolder.listener?.onPopupAction(applyPromoData.applyPopupObject,
                applyPromoData.clickAction, applyPromoData.state)
    }

}
