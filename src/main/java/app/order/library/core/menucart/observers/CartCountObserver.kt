package app.order.library.core.menucart.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.MenuFragment

/** The number of dishes in the cart: the host shows its cart while there is one, hides it at none. */
class CartCountObserver(private val fragment: MenuFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (!fragment.isAdded) return
        if (value > 0) fragment.communicator.showCart() else fragment.communicator.hideCart()
    }
}
