/*
 * Routes the cart button's callbacks to the fragment's view model: checkout clears the cart and
 * payment resets the view model's state.
 */
package app.wallet.cart.ui2

import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(private val fragment: EvlaVikCartFragment) : GenericCartButton.CartButtonListener {
    override fun onCheckoutClick() {
        fragment.viewModel.clearCart()
    }

    override fun onDisabledCheckoutClick() {
    }

    override fun onPaymentClick() {
        fragment.viewModel.resetState()
    }
}
