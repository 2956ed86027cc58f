package app.shared.library.edition.paybill

import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.snippets.GenericCartButton

/** Shows the pay button's new state (payment method, amount, message). */
class CartButtonObserver(private val fragment: EditionPayBillFragment) : Observer<GenericCartButton.CartButtonData?> {
    override fun onChanged(value: GenericCartButton.CartButtonData?) {
        value?.let { fragment.cartButton?.bindCartButtonData(it) }
    }
}
