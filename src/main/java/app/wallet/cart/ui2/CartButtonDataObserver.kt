/*
 * Redraws the cart's button container whenever the observed disabled flag changes, pairing it with
 * the view model's current button data. Nothing happens while the fragment has no view.
 */
package app.wallet.cart.ui2

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.evlavik.cart.data.CartViewModel
import wallet.prepaid.ui.WalletUiHelper
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.zomato.ui.lib.snippets.GenericCartButton

public class CartButtonDataObserver<T>(public final val viewModel: CartViewModel, public final val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(data: T) {
        val disabled: Boolean? = (data as Boolean?)
        val view = fragment.view?.findViewById<LinearLayout>(R.id.cartButtonContainer)
        if (view != null) {
            // The emitted value must not be null, because of the !! on it. The cart id falls back
            // to an empty string, and the click callback does nothing.
            with(WalletUiHelper) { view.updateGenericButtons((fragment.requireView().findViewById<GenericCartButton>(R.id.genericCartButton)), viewModel.cartButtonData.value, disabled!!, { }, fragment.viewModel.getCartId().orEmpty()) }
        }
    }
}
