package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import q8.r.t

class CartStateObserver<T>(val cartHost: CartFragment) : t<T> {
    override fun Jm(t: T) {
        // The emitted value is unused. Any emission recomputes the adapter position.
        cartHost.findAdapterPosition(cartHost.getMainAdapter(), true)
    }
}
