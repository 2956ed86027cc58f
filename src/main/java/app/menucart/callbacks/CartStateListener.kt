package app.menucart.callbacks

import app.cart.billitem.CartPromoErrorViewHolder.CartPromoErrorListener

class CartStateListener(private val cartFragment: CartView) : CartPromoErrorListener {
    /**
     * The error state string goes to onPromoClicked as-is.
     */
    override fun onError(state: String) {
        cartFragment.getCartViewModel()?.onPromoClicked(state)
    }
}
