/*
 * Closes the cart screen once a payment result arrives. It logs an impression, posts one page
 * event that carries the success action when one is forwarded, and then finishes the activity. In
 * the manage-payment-method flow it first sets an OK result. Everything is skipped unless the
 * fragment is added and its activity is alive.
 */
package app.wallet.cart.ui2

import androidx.lifecycle.Observer
import app.actions.api.TelvoTiaPageKey
import com.library.zomato.ordering.payment.PaymentResult
import app.events.Event
import app.events.EventBus
import app.tracking.analytics.AnalyticsTracker
import app.ui.utils.extensions.trackOnEvent
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartPaymentStatusResponse
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

public class PaymentStatusObserver<T>(public final val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(data: T) {
        val result: PaymentResult? = (data as PaymentResult?)
        if (fragment.isAdded()) {
            val activity = fragment.getActivity()
            if (activity != null) {
                if (!(activity.isFinishing())) {
                    if (!activity.isDestroyed()) {
                        // Only this response type is tracked. Other PaymentResult types skip
                        // tracking but still post the event and finish.
                        val paymentStatusResponse: EvlaVikCartPaymentStatusResponse? = (result as? EvlaVikCartPaymentStatusResponse)
                        if (paymentStatusResponse != null) {
                            AnalyticsTracker.instance.trackOnEvent(paymentStatusResponse, "impression")
                        }
                        var shown = false
                        val actionItemData: ActionItemData? = if (result != null) {
                            result.successAction
                        } else {
                            null
                        }
                        // The success action is not forwarded in the manage-payment-method recharge flow
                        if (actionItemData != null && fragment.walletFlowType != "ppi_wallet_manage_payment_method_recharge_flow") {
                            EventBus.post(Event(TelvoTiaPageKey, EvlaVikAPIData(null, null, null, null, actionItemData)))
                            shown = true
                        }
                        // Exactly one event is posted per result: with the action when it was
                        // forwarded, and a bare page event otherwise.
                        if (shown == false) {
                            EventBus.post(Event(TelvoTiaPageKey))
                        }
                        if (!(activity.isFinishing()) && !activity.isDestroyed()) {
                            if (fragment.walletFlowType == "ppi_wallet_manage_payment_method_recharge_flow") {
                                // -1 equals Activity.RESULT_OK. The activity's own launch intent
                                // is returned as the result data.
                                activity.setResult(-1, activity.getIntent())
                            }
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
