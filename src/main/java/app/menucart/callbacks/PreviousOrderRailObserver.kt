/*
 * Sets the previous-order rail row's added flag from type codes emitted to a menu tab fragment,
 * and refreshes the row only when the flag changes.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class PreviousOrderRailObserver<T>(val fragment: MenuTabFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // A null emission returns before the adapter is touched.
        val type = t as Int? ?: return
        val index = fragment.adapter?.items?.indexOfFirst { it is PreviousOrderRailRVData } ?: return
        val data = fragment.adapter?.getItem(index) as UniversalRvData?
        // 2 marks the rail items as added, 3 as removed; other types are ignored
        val changeStatus = when (type) {
            2 -> true
            3 -> false
            else -> return
        }
        // Unchanged flags skip the refresh, and the row data itself is sent as the change payload.
        if (data is PreviousOrderRailRVData && data.itemsAdded != changeStatus) {
            data.itemsAdded = changeStatus
            fragment.adapter?.notifyItemChanged(index, data)
        }
    }

}
