/*
 * A single-method contract that builds a cart button's payment data from a PaymentInstrument and a
 * Context.
 */
package app.payments.cart

import android.content.Context
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentInstrument

interface PaymentButtonFactory {
    fun createButton(context: Context, paymentMethodModel: PaymentInstrument): GenericCartButton.PaymentData
}
