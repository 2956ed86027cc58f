/*
 * Passes each payment-method-not-applicable payload from LiveData straight to the cart fragment to
 * show. The type parameter T is unused.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData

class PaymentNotApplicableObserver<T>(private val fragment: CartFragment) : Observer<CartPaymentMethodNotApplicableDialogData>{
    override fun onChanged(t: CartPaymentMethodNotApplicableDialogData) {
        fragment.showPaymentNotApplicable(t)
    }


}
