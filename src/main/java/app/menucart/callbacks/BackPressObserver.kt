/*
 * Forwards each emitted back-press signal to the cart view model owner's back handling, if an
 * owner exists.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import androidx.lifecycle.Observer

class BackPressObserver<T>(val fragment: CartView) : Observer<Boolean> {

    override fun onChanged(backPressRequested: Boolean) {
        fragment.getCartViewModelOwner()?.onBackPressed()
    }
}
