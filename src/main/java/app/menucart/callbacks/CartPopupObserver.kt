/*
 * Forwards each observed value to showCustomCartPopup. Whatever T is, a value that is not a
 * CustomCartPopupData throws ClassCastException.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.CustomCartPopupData

class CartPopupObserver<T>(private val fragment: CartView) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.showCustomCartPopup(t as CustomCartPopupData)
    }
}
