/*
 * Ignores the emitted value and, on every change, has the cart fragment recompute a position for
 * its main adapter, with the flag set to true.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import androidx.lifecycle.Observer

class CartStateObserver<T>(val cartHost: CartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        cartHost.findAdapterPosition(cartHost.getMainAdapter(), true)
    }
}
