/*
 * Rebuilds the cart's generic button on each change. It passes WalletUiHelper the view model's
 * current button data, the new value as a Boolean, a click action built from this observer, and
 * the cart id.
 */
package app.wallet.cart.ui

import android.widget.LinearLayout
import app.evlavik.cart.data.CartViewModel
import wallet.prepaid.ui.WalletUiHelper
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.SetupViewModelLambda4Action
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.zomato.ui.lib.snippets.GenericCartButton
import androidx.lifecycle.Observer

class CartButtonObserver<T>(
    private val viewModel: CartViewModel?,
    val fragment: EvlaVikCartBottomSheetFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        // If the fragment has no view, the lookup yields null and the update is skipped.
        val cartButton = fragment!!.view?.findViewById<LinearLayout>(R.id.cartButtonContainer)
        cartButton?.let {
            // requireView cannot throw here, because the view was non-null just above.
            val cartButtonCtaContainer = fragment.requireView().findViewById<GenericCartButton>(R.id.genericCartButton)

            with(WalletUiHelper) { it.updateGenericButtons(
                cartButtonCtaContainer,
                viewModel!!.cartButtonData.value,
                value as Boolean,
                SetupViewModelLambda4Action(this@CartButtonObserver),
                fragment.viewModel.getCartId().orEmpty()
            ) }
        }
    }
}
