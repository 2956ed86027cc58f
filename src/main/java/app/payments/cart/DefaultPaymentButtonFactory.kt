/*
 * Turns a PaymentInstrument into the cart button's payment data, using a fixed localized title
 * plus the instrument's image and texts.
 */
package app.payments.cart

import android.content.Context
import com.library.zomato.ordering.R
import com.zomato.library.paymentskit.utils.PaymentMethodData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentInstrument

class DefaultPaymentButtonFactory : PaymentButtonFactory {

    override fun createButton(
        context: Context,
        paymentMethodModel: PaymentInstrument
    ): GenericCartButton.PaymentData {
        // Each null field of the instrument is replaced by an empty string before it goes into
        // PaymentMethodData.
        val data = PaymentMethodData(
            paymentMethodModel.imageURL ?: "",
            paymentMethodModel.displayText ?: "",
            paymentMethodModel.subtitle ?: ""
        )

        return GenericCartButton.PaymentData(
            data.imageUrl,
            context.getString(R.string.pay_using),
            data.subtitle1,
            data.subtitle2
        )
    }
}
