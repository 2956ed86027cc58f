/*
 * Passes each observed value to the view as a nullable CartResHeader; a value of any other type
 * throws ClassCastException.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.data.CartResHeader
import androidx.lifecycle.Observer

class CartHeaderObserver<T>(private val fragment: CartView) : Observer<T> {
    override fun onChanged(it: T) {
        fragment.showResHeader(it as CartResHeader?)
    }
}
