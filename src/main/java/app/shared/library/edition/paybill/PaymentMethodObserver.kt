/*
 * Observes the chosen payment method and pushes it into the fragment's pay button.
 */
package app.shared.library.edition.paybill

import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.snippets.GenericCartButton

/** Shows the chosen payment method on the pay button. */
class PaymentMethodObserver(private val fragment: EditionPayBillFragment) : Observer<GenericCartButton.PaymentData?> {
    override fun onChanged(value: GenericCartButton.PaymentData?) {
        value ?: return
        // Binds new button data holding only the payment data; nothing happens while the fragment
        // has no cart button.
        fragment.cartButton?.bindCartButtonData(GenericCartButton.CartButtonData().apply { paymentData = value })
    }
}
