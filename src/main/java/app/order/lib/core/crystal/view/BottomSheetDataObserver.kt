package app.order.lib.core.crystal.view

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The bottom sheet shows only while the page has snippets for it: an empty list hides it, and a
 * hidden sheet comes back collapsed when snippets arrive.
 */
class BottomSheetDataObserver(private val fragment: CrystalFragmentV2) : Observer<List<UniversalRvData>?> {
    override fun onChanged(value: List<UniversalRvData>?) {
        val behavior = fragment.bottomSheetBehavior ?: return
        if (value.isNullOrEmpty()) {
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
