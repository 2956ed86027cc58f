/*
 * Connects the amount snippet's actions to the fragment and its view model. Taps, focus, clearing,
 * capsule picks and the input filter each go to one target.
 */
package app.lornevio.cart.view

import android.text.InputFilter
import app.lornevio.cart.view.snippet.amount.listener.LorneVioV2CartViewActions
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.ZomatoPayV2CapsuleData
import java.text.DecimalFormat

class CartViewActionsListener(private val fragment: ZomatoPayV2CartFragment) : LorneVioV2CartViewActions{
    override fun onAmountInputClicked() {
        // The input opens only when there is no pending payment and no refresh in progress. A null
        // viewModel passes both checks, so the input still opens.
        if (fragment.viewModel?.hasPendingPayment() != true && fragment.viewModel?.isRefreshing() != true) {
            fragment.handleAmountInput()
        }
    }

    override fun onAmountInputFocused() {
        // Focus opens the amount input without the pending-payment and refresh checks that apply
        // to taps.
        fragment.handleAmountInput()
    }

    override fun onAmountCleared() {
        // The view model's back handling runs before the fragment resets its amount UI.
        fragment.viewModel?.onBackClicked()
        fragment.handleAmountReset()
    }

    override fun onCapsuleClicked(snkey: String?, data: ZomatoPayV2CapsuleData?) {
        fragment.viewModel?.onCapsuleSelected(snkey, data)
    }

    override fun getInputFilter(maxLength: Int, currencyFormatter: DecimalFormat): InputFilter? {
        // Returns null when the viewModel is null, so no filter is applied to the input.
        return fragment.viewModel?.getAmountInputFilter(maxLength, currencyFormatter)
    }
}
