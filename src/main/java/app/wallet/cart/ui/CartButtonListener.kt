/*
 * Routes generic cart button taps to the bottom sheet's view model: checkout clears the cart,
 * payment resets its state, and disabled-checkout taps do nothing.
 */
package app.wallet.cart.ui

import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(val fragment: EvlaVikCartBottomSheetFragment) : GenericCartButton.CartButtonListener {
    override fun onCheckoutClick() {
        fragment.viewModel.clearCart()
    }

    override fun onDisabledCheckoutClick() {
    }

    override fun onPaymentClick() {
        fragment.viewModel.resetState()
    }

}
