package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.menucart.repo.UpdateCartData

class CartUpdateObserver<T>(private val cartFragment: CartView) : q8.r.t<T> {
    override fun Jm(it: T) {
        // The value must be UpdateCartData; null or any other type throws.
        cartFragment.updateCart(
            updateCartData = it as UpdateCartData,
            updateCartBtn = cartFragment.getCartViewModelOwner().window
        )
    }
}
