package app.lornevio.cart

import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartListObserver<T>(val presenter: LorneVioV3CartContract, val cartFragment: LorneVioV3CartFragment) :
    q8.r.t<T> {

    override fun Jm(t: T) {
        // List emissions are ignored while the presenter reports an empty cart.
        if (!presenter.isCartEmpty()) {
            cartFragment.universalAdapter.setItems(t as List<UniversalRvData>)
        }
    }
}
