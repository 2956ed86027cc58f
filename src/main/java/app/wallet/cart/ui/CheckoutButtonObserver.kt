/*
 * Redraws the cart checkout button whenever new button data arrives. It hands the view model's
 * processing flag, the cart id and a click action to a shared wallet helper.
 */
package app.wallet.cart.ui

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.evlavik.cart.data.CartViewModel
import wallet.prepaid.ui.WalletUiHelper
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.SetupViewModelLambda3Action
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CheckoutButtonObserver(
    val viewModel: CartViewModel,
    val fragment: EvlaVikCartBottomSheetFragment
) : Observer<GenericCartButton.CartButtonData?> {
    override fun onChanged(t: GenericCartButton.CartButtonData?) {
        val cartData: GenericCartButton.CartButtonData? = t
        // If the container is missing, the whole update is skipped.
        val genericCartButtonContainer = fragment.`_$_findCachedViewById`(
            R.id.cartButtonContainer
        ) as LinearLayout?
        if (genericCartButtonContainer != null) {
            // A null processing flag counts as not processing, and a null cart id becomes an empty
            // string; the genericCartButton lookup is cast non-null and throws if it is absent.
            with(WalletUiHelper) { genericCartButtonContainer.updateGenericButtons(
                fragment.`_$_findCachedViewById`(
                    R.id.genericCartButton
                ) as GenericCartButton,
                cartData,
                viewModel.processingState.value ?: false,
                SetupViewModelLambda3Action(this@CheckoutButtonObserver),
                fragment.viewModel.getCartId().orEmpty()
            ) }
        }
    }
}
