package app.ordering.library.feature.menu.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Puts the pair's second row in place of its first in the menu tab's list (a row that changed). */
class ItemPairObserver(private val fragment: MenuTabFragment) : Observer<Pair<UniversalRvData, UniversalRvData>> {
    override fun onChanged(value: Pair<UniversalRvData, UniversalRvData>) {
        val adapter = fragment.adapter ?: return
        val index = adapter.items.indexOf(value.first)
        if (index >= 0) adapter.updateItem(index, value.second)
    }
}
