/*
 * Decides which payment option click listener TokenisationAdapter passes to its payment option
 * rows.
 */
package app.tokenisation

import app.ui.paymentoption.PaymentOptionViewHolder.OnPaymentOptionClickListener

interface ClickEventProvider {

    fun getClickListener(): OnPaymentOptionClickListener
}
