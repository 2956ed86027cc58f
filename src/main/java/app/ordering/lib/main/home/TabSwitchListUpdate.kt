package app.ordering.lib.main.home

import app.ui.rv.data.AdapterBinder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText

/**
 * A tab switch in a switcher row: the previous tab's rows (previousItemCount of them, right
 * below the switcher) are replaced by the selected tab's rows. Nothing changes when the switcher
 * is no longer in the list.
 */
class TabSwitchListUpdate(
    private val rvItemList: List<UniversalRvData>,
    private val switchData: ZTvSwitchDataWithEndText,
    private val previousItemCount: Int
) : AdapterBinder {

    override fun attach(universalAdapter: UniversalAdapter) {
        val switchPosition = universalAdapter.items.indexOf(switchData)
        if (switchPosition < 0) return
        val start = switchPosition + 1
        val removable = minOf(previousItemCount, universalAdapter.items.size - start)
        if (removable > 0) universalAdapter.removeItems(start, removable)
        universalAdapter.addItems(start, rvItemList)
    }
}
