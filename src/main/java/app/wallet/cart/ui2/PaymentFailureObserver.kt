/*
 * Shows the payment failure panel inside the pg_failure frame whenever failure data is emitted.
 * Nothing happens while the fragment has no view.
 */
package app.wallet.cart.ui2

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import wallet.prepaid.ui.WalletUiHelper
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData

public class PaymentFailureObserver<T>(public final val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(data: T) {
        val paymentFailureData: PaymentFailureData? = (data as PaymentFailureData?)
        val view = fragment.view?.findViewById<FrameLayout>(R.id.pg_failure)
        if (view != null) {
            // Null data is passed on as is, and both callbacks do nothing.
            with(WalletUiHelper) { view.showPaymentFailure(paymentFailureData, { }, { }) }
        }
    }
}
