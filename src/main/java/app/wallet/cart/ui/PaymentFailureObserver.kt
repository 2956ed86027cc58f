package app.wallet.cart.ui

import android.widget.FrameLayout
import wallet.prepaid.ui.WalletUiHelper
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.PaymentFailureDismiss
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.PaymentFailureRetry
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import q8.r.t

class PaymentFailureObserver<T>(
    private val fragment: EvlaVikCartBottomSheetFragment?
): t<T> {
    /**
     * Shows the failure UI only when the fragment view holds pg_failure. A null data is passed
     * through as is.
     */
    override fun Jm(value: T) {
        val data = value as PaymentFailureData?
        val paymentFailure = fragment!!.view?.findViewById<FrameLayout>(R.id.pg_failure)
        paymentFailure?.let {
            // Both the retry and the dismiss callback are built around this observer.
            WalletUiHelper.showPaymentFailure(
                it,
                data,
                PaymentFailureRetry(this),
                PaymentFailureDismiss(this))
        }
    }
}
