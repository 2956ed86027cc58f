/*
 * Routes clicks to CartHeaderViewHolder. Code 0 sends the data's clickAction to the callback, code
 * 1 sends the bottom button's clickAction, and code 2 goes through the holder's onActionItemClick.
 * Other codes do nothing, a holder of another type does nothing, and data of another type passes
 * null.
 */
package app.cart.billitem

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

class CartHeaderClickListener(
    private val action: Int,
    private val holder: Any,
    private val cartHeaderData: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (holder as? CartHeaderViewHolder)?.callback?.onActionClicked((cartHeaderData as? CartHeaderData)?.clickAction)
            }
            1 -> {
                (holder as? CartHeaderViewHolder)?.callback?.onActionClicked((cartHeaderData as? CartHeaderData)?.bottomButton?.clickAction)
            }
            2 -> {
                (holder as? CartHeaderViewHolder)?.onActionItemClick((cartHeaderData as? CartHeaderData)?.clickAction)
            }
        }
    }
}
