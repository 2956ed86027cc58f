package app.menucart.offers.snackbar

import app.ordering.lib.core.menucart.CartActionCallback
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

/**
 * The cart was recalculated with the pay-later answer's payment data: the order is then placed
 * with it.
 */
class PayLaterCallback(
    private val viewModel: CartFragmentViewModel,
    @Suppress("UNUSED_PARAMETER") paymentsDataWrapper: PaymentsDataWrapper
) : CartActionCallback {

    override fun onCartCalculated() {
        viewModel.handleNextAction(NextActionType.PLACE_ORDER)
    }
}
