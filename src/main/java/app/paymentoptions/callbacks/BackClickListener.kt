/*
 * Forwards every click on the view it is set on to the activity's onBackPressed, so that view acts
 * like the Back key.
 */
package app.paymentoptions.callbacks

import android.view.View

import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

class BackClickListener(val activity: PaymentOptionsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
