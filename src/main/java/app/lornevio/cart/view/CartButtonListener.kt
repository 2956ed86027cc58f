/*
 * Routes the cart button's checkout tap to the view model's retry and its payment tap to the view
 * model's footer handler. Taps on a disabled checkout button are ignored.
 */
package app.lornevio.cart.view

import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(private val fragment: ZomatoPayV2CartFragment) : GenericCartButton.CartButtonListener{
    override fun onCheckoutClick() {
        fragment?.viewModel?.onRetryClicked()
    }

    override fun onPaymentClick() {
        fragment?.viewModel?.onFooterClicked()
    }

    override fun onDisabledCheckoutClick() {}
}
