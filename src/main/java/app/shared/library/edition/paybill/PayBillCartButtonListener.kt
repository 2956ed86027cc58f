package app.shared.library.edition.paybill

import com.zomato.library.edition.paybill.EditionCartButtonState
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * Taps on the pay button. Without a payment method (or to change it) the payment options open;
 * with one, the bill-pay order is placed.
 */
class PayBillCartButtonListener(
    private val fragment: EditionPayBillFragment,
    private val cartButtonData: GenericCartButton.CartButtonData
) : GenericCartButton.CartButtonListener {

    override fun onCheckoutClick() {
        val activity = fragment.activity ?: return
        val viewModel = fragment.viewModel
        when (viewModel.state.cartButtonState) {
            EditionCartButtonState.PLACE_ORDER -> viewModel.placeOrder()
            EditionCartButtonState.DISABLED -> Unit
            else -> viewModel.startPayment(activity)
        }
    }

    override fun onPaymentClick() {
        val activity = fragment.activity ?: return
        fragment.viewModel.startPayment(activity)
    }

    override fun onDisabledCheckoutClick() {}
}
