package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Single values of the order tracking page. mode 0 is the page's bottom button (drawn by the map
 * part, which reads it itself), mode 1 the banner, which is an action run once it arrives.
 */
class CrystalDataObserver<T>(private val mode: Int, private val fragment: CrystalFragmentV2) : Observer<T> {
    override fun onChanged(value: T) {
        when (mode) {
            0 -> Unit
            1 -> (value as? ActionItemData)?.let { fragment.handleActionClick(it) }
            else -> throw IllegalArgumentException("mode $mode")
        }
    }
}
