/*
 * Click handler for a promo error row that passes the error's state to the holder's listener,
 * doing nothing when that listener is null.
 */
package app.cart.billitem

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData

internal class CartPromoErrorClickListener(
        private val viewHolder: CartPromoErrorViewHolder,
        private val errorData: CartPromoErrorData
) : View.OnClickListener {
    override fun onClick(view: View) {
        viewHolder.listener?.onError(errorData.state)
    }

}
