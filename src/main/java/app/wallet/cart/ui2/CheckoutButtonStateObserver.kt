/*
 * Redraws the cart's button container whenever new button data is emitted. The disabled state is
 * read from the view model's processingState, and it counts as false when that has no value.
 * Nothing happens while the fragment has no view.
 */
package app.wallet.cart.ui2

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.evlavik.cart.data.CartViewModel
import wallet.prepaid.ui.WalletUiHelper
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.zomato.ui.lib.snippets.GenericCartButton

public class CheckoutButtonStateObserver<T>(public final val viewModel: CartViewModel, public final val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(data: T) {
        val cartButtonData: GenericCartButton.CartButtonData? = (data as GenericCartButton.CartButtonData?)
        val view = fragment.view?.findViewById<LinearLayout>(R.id.cartButtonContainer)
        if (view != null) {
            // The button data may be null and is passed on unchanged. A missing cart id becomes an
            // empty string.
            with(WalletUiHelper) { view.updateGenericButtons((fragment.requireView().findViewById<GenericCartButton>(R.id.genericCartButton)), cartButtonData, (viewModel.processingState.value ?: false), { }, fragment.viewModel.getCartId().orEmpty()) }
        }
    }
}
