/*
 * Hands out one shared listener that ignores every payment option tap, for lists whose rows should
 * not react to clicks.
 */
package app.tokenisation

import android.view.View
import app.ui.paymentoption.PaymentOption
import app.ui.paymentoption.PaymentOptionViewHolder.OnPaymentOptionClickListener

class DefaultClickEventProvider : ClickEventProvider {

    private val optionClickListener = NoOpOptionClickListener()

    override fun getClickListener(): OnPaymentOptionClickListener {
        return optionClickListener
    }

    /**
     * Each callback returns Unit without reading its arguments.
     */
    class NoOpOptionClickListener : OnPaymentOptionClickListener {

        override fun onItemClick(v: View, paymentOption: PaymentOption) = Unit

        override fun onActionClick(v: View, paymentOption: PaymentOption) = Unit

        override fun onRightIconClick(paymentOption: PaymentOption) = Unit
    }
}
