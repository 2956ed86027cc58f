/*
 * Routes cart button clicks to the fragment's view model: checkout shows the empty state, payment
 * shows the loader, and a disabled checkout click does nothing.
 */
package app.lornevio.cart

import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(val cartFragment: LorneVioV3CartFragment) :
    GenericCartButton.CartButtonListener {

    override fun onCheckoutClick() {
        cartFragment.viewModel?.showEmptyState()
    }

    override fun onPaymentClick() {
        cartFragment.viewModel?.showLoader()
    }

    override fun onDisabledCheckoutClick() {
        // No-op.
    }
}
