package app.menucart.callbacks

import app.cart.billitem.CartPersonalDetailsViewHolder

class CartCheckoutCallback(val cartHost: CartFragment2): CartPersonalDetailsViewHolder.CartPersonalDetailsClickListener {

    /**
     * Both actions route to phone-change handling in the cart view model.
     */
    override fun onVerifyPrimaryNumber() {
        cartHost.cartViewModel?.onPhoneChangeClicked()
    }

    override fun onOrderForSomeoneElse() {
        cartHost.cartViewModel?.openChangePhone()
    }

}
