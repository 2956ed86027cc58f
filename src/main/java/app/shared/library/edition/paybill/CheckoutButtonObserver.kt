package app.shared.library.edition.paybill

import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionCheckoutButtonData
import com.zomato.library.edition.paybill.EditionPayBillFragment

/** The bill's pay button: enabled once the bill has loaded with a checkout button. */
class CheckoutButtonObserver(private val fragment: EditionPayBillFragment) : Observer<EditionCheckoutButtonData?> {
    override fun onChanged(value: EditionCheckoutButtonData?) {
        fragment.cartButton?.setCheckoutEnabled(value != null)
    }
}
