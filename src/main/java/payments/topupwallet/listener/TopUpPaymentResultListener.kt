/*
 * Routes the SDK's payment result for a top-up: onStart returns the view model to the main screen,
 * and onPaymentCompleted uses the status ordinal to choose between completing the recharge with
 * the activity's order id and launching the returned intent.
 */
package payments.topupwallet.listener

import app.payment.sdk.callback.MakePaymentResponse2
import app.payment.sdk.callback.PaymentCompletedListener
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity

class TopUpPaymentResultListener(private val activity: TopUpWalletActivity) : PaymentCompletedListener {
    override fun onStart() {
        TopUpWalletActivity.getViewModel(activity).showMainScreen()
    }

    override fun onPaymentCompleted(paymentCompletedInfo: MakePaymentResponse2) {
        // Status ordinals 0, 1 and 3 complete the recharge; 2 needs an activity to be launched
        when (paymentCompletedInfo.status.ordinal) {
            0, 1, 3 -> TopUpWalletActivity.getViewModel(activity).completeRecharge(TopUpWalletActivity.getOrderId(activity))

            // The !! throws if a status-2 response carries no intent.
            2 ->         activity.startActivityForResult(paymentCompletedInfo.intent!!, 3)

            else -> {}
        }
    }
}
