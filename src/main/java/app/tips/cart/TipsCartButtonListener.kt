/*
 * Routes cart button clicks to the sheet's view model: checkout dismisses the cart, payment goes
 * back, and disabled-checkout clicks are ignored. Nothing happens without a view model.
 */
package app.tips.cart

import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.ui.lib.snippets.GenericCartButton

class TipsCartButtonListener(
    private val tipsCartBottomSheet: TipsCartBottomSheet,
) : GenericCartButton.CartButtonListener {

    override fun onCheckoutClick() {
        tipsCartBottomSheet.viewModel?.dismissCart()
    }

    override fun onDisabledCheckoutClick() {}

    override fun onPaymentClick() {
        tipsCartBottomSheet.viewModel?.goBack()
    }
}
