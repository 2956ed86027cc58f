/*
 * Click handler for an applied-promo row that asks the holder's remove listener to remove the
 * promo, passing its popup object and state.
 */
package app.cart.billitem

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData

internal class CartPromoAppliedClickListener(
        private val handler: CartRemoveViewHolder,
        private val promoData: CartPromoAppliedData
) : View.OnClickListener {
    override fun onClick(view: View) {
        handler.removeListener.onRemoveRequested(promoData.popupObject, promoData.state)
    }
}
