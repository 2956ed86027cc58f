/*
 * Replaces the adapter's items with an emitted row list only while the presenter reports a
 * non-empty cart; otherwise the emission is ignored.
 */
package app.lornevio.cart

import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartListObserver<T>(val presenter: LorneVioV3CartContract, val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        if (!presenter.isCartEmpty()) {
            cartFragment.universalAdapter.setItems(t as List<UniversalRvData>)
        }
    }
}
