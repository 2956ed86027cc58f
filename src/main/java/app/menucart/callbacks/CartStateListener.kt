/*
 * Passes a promo error state to the cart view model's promo click handling, with null turned into
 * an empty string.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import app.cart.billitem.CartPromoErrorListener

class CartStateListener(private val cartFragment: CartView) : CartPromoErrorListener {
    override fun onError(state: String?) {
        cartFragment.getCartViewModel()?.onPromoClicked(state.orEmpty())
    }
}
