/*
 * Applies (index, items) updates to the menu tab list. If the index equals the adapter's last
 * position, the UniversalRvData items are appended and reported as an insertion; for example, with
 * 10 items, index 9 appends from position 10. Otherwise items are replaced from that index.
 * Exceptions are logged, not thrown.
 */
package app.menucart.callbacks

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.commons.logging.ZCrashLogger
import androidx.lifecycle.Observer

class MenuTabPairObserver<T> (private val fragment: MenuTabFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val pair = t as Pair<Int, List<Any>>
        try {
            if (pair.first == (fragment.adapter?.getItemCount() ?: 0) - 1) {
                fragment.adapter?.items?.addAll(pair.second.filterIsInstance<UniversalRvData>())
                fragment.adapter?.notifyItemRangeInserted(pair.first + 1, pair.second.filterIsInstance<UniversalRvData>().size)
            } else {
                fragment.adapter?.replaceItemsAt(pair.second, (pair.first))
            }
        } catch (e: Exception) {
            // Exceptions are logged as thrown.
            ZCrashLogger.logException(e)
        }
    }
}
