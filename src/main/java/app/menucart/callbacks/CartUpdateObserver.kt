/*
 * Passes each emitted value to CartView.updateCart as UpdateCartData, using the view model owner's
 * window as updateCartBtn. A value of any other type makes the cast throw.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.menucart.repo.UpdateCartData

class CartUpdateObserver<T>(private val cartFragment: CartView) : Observer<T> {
    override fun onChanged(it: T) {
        cartFragment.updateCart(
            updateCartData = it as UpdateCartData,
            updateCartBtn = cartFragment.getCartViewModelOwner().window
        )
    }
}
