package app.menucart.callbacks

import q8.r.t

class CartStateObserver<T>(val cartHost: CartFragment2) : t<T> {
    override fun Jm(t: T) {
        // The emitted value is unused. Any emission recomputes the adapter position.
        cartHost.findAdapterPosition(cartHost.mainAdapter, true)
    }
}
