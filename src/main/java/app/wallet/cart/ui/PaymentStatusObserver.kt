package app.wallet.cart.ui

import android.app.Activity
import android.content.Intent
import app.events.Event
import app.events.EventBus
import app.actions.api.TelvoTiaPageKey
import app.ui.utils.extensions.trackOnEvent
import com.library.zomato.ordering.payment.PaymentResult
import app.tracking.analytics.AnalyticsTracker
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartPaymentStatusResponse
import androidx.lifecycle.Observer

class PaymentStatusObserver<T>(
    val fragment: EvlaVikCartBottomSheetFragment?
): Observer<T> {
    override fun onChanged(value: T) {
        // Only a EvlaVikCartPaymentStatusResponse is tracked. Any other result, or null, skips
        // tracking but still posts the update event.
        val response = (value as PaymentResult?) as? EvlaVikCartPaymentStatusResponse
        if (response != null) {
            AnalyticsTracker.instance.trackOnEvent(response, "impression")
        }
        EventBus.post(Event(TelvoTiaPageKey))
        val intent = Intent()

        // Only hand the result back while the hosting activity is still alive
        if (fragment!!.isAdded
            && fragment.activity != null
            && fragment.activity?.isFinishing == false
            && fragment.activity?.isDestroyed == false) {
            // The result is always RESULT_OK with an empty Intent, whatever the response was.
            fragment.activity?.setResult(Activity.RESULT_OK, intent)
            fragment.dialog?.dismiss()
        }
    }
}
