/*
 * Forwards the personal-details row's two actions to the cart view model; both calls do nothing
 * while the fragment returns no view model.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import app.cart.billitem.CartPersonalDetailsViewHolder

class CartCheckoutCallback(val cartHost: CartFragment): CartPersonalDetailsViewHolder.CartPersonalDetailsClickListener {

    override fun onVerifyPrimaryNumber() {
        cartHost.getCartViewModel()?.onPhoneChangeClicked()
    }

    override fun onOrderForSomeoneElse() {
        cartHost.getCartViewModel()?.openChangePhone()
    }

}
