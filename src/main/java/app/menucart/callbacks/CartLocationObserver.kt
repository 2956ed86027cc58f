/*
 * Passes each observed value to the view as a nullable CartLocationData; a value of any other type
 * throws ClassCastException.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import androidx.lifecycle.Observer

class CartLocationObserver<T>(private val fragment: CartView) : Observer<T> {
    override fun onChanged(it: T) {
        fragment.showLocationData(it as CartLocationData?)
    }
}
