package app.order.lib.core.crystal.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The orders of the open order switcher; a closed switcher gets an empty list. */
class SwitcherDataObserver(private val fragment: CrystalFragmentV2) : Observer<List<UniversalRvData>?> {
    override fun onChanged(value: List<UniversalRvData>?) {
        fragment.ordersAdapter?.setItems(value ?: emptyList())
    }
}
