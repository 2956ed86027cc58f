package app.shared.library.edition.paybill

import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.snippets.GenericCartButton

/** The bill's pay button: enabled once the bill has loaded with a checkout button. */
class CheckoutButtonObserver(private val fragment: EditionPayBillFragment) : Observer<GenericCartButton.CheckoutData?> {
    override fun onChanged(value: GenericCartButton.CheckoutData?) {
        fragment.cartButton?.setCheckoutEnabled(value != null)
    }
}
