package app.order.lib.core.crystal.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The list of the user's orders shown in the order switcher. */
class OrderItemsObserver(private val fragment: CrystalFragmentV2) : Observer<List<UniversalRvData>?> {
    override fun onChanged(value: List<UniversalRvData>?) {
        fragment.ordersAdapter?.setItems(value ?: emptyList())
    }
}
