/*
 * Passes each non-null next-action value from the observed LiveData to the host view's cart
 * helper.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

class CartNextActionObserver(val host: CartView) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        (t as CartNextActionData?)?.apply {
            host.getCartHelper().handleNextAction(this)
        }
    }
}
