/*
 * Opens the order schedule selector through the cart helper for each emitted pair of init model
 * and listener.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment

class ScheduleSelectorObserver2(val host: CartView) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val data =
                t as Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>
        data.also {
            host.getCartHelper()?.openScheduleSelector(it.first, it.second)
        }
    }
}
