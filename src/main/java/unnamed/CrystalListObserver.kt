package unnamed

import androidx.lifecycle.Observer
import app.crystal.ui.TimelineObserver
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.CurrentStatusBar

/**
 * Lists of the order tracking page. mode 0 is what sits under the status bar: while it has items
 * the status bar is drawn dark over them, else light; mode 1 is the timeline under the toolbar
 * ([TimelineObserver]).
 */
class CrystalListObserver<T>(private val mode: Int, private val fragment: CrystalFragmentV2) : Observer<T> {
    override fun onChanged(value: T) {
        @Suppress("UNCHECKED_CAST")
        val items = (value as? List<UniversalRvData>) ?: emptyList()
        when (mode) {
            0 -> fragment.setStatusBarStyle(if (items.isEmpty()) CurrentStatusBar.LIGHT else CurrentStatusBar.DARK)
            1 -> TimelineObserver<List<UniversalRvData>>(fragment).onChanged(items)
            else -> throw IllegalArgumentException("mode $mode")
        }
    }
}
