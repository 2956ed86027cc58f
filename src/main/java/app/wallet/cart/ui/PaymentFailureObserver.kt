/*
 * Shows the failure sheet inside the pg_failure container whenever failure data arrives. It hands
 * WalletUiHelper two actions built from this observer, one for refresh and one for reset.
 */
package app.wallet.cart.ui

import android.widget.FrameLayout
import wallet.prepaid.ui.WalletUiHelper
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.SetupViewModelLambda7Reset
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.SetupViewModelLambda7Refresh
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import androidx.lifecycle.Observer

class PaymentFailureObserver<T>(
    val fragment: EvlaVikCartBottomSheetFragment
): Observer<T> {
    override fun onChanged(value: T) {
        // Null data is passed to showPaymentFailure unchanged. A value of another type throws at
        // this cast.
        val data = value as PaymentFailureData?
        val paymentFailure = fragment!!.view?.findViewById<FrameLayout>(R.id.pg_failure)
        // With no fragment view the container is null, so nothing is shown.
        paymentFailure?.let {
            with(WalletUiHelper) { it.showPaymentFailure(
                data,
                SetupViewModelLambda7Refresh(this@PaymentFailureObserver),
                SetupViewModelLambda7Reset(this@PaymentFailureObserver)) }
        }
    }
}
